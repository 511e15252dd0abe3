// Stand-in for the AdMixer SDK's interstitial listener.
package com.admixer.ads;

/**
 * Interstitial callbacks; the stub InterstitialAd only ever calls onInterstitialAdFailedToReceive.
 */
public interface InterstitialAdListener {
    void onInterstitialAdReceived(String adapterName, InterstitialAd ad);

    void onInterstitialAdFailedToReceive(int errorCode, String errorMessage, InterstitialAd ad);

    void onInterstitialAdClosed(InterstitialAd ad);

    void onInterstitialAdShown(String adapterName, InterstitialAd ad);

    void onLeftClicked(String adapterName, InterstitialAd ad);

    void onRightClicked(String adapterName, InterstitialAd ad);
}
