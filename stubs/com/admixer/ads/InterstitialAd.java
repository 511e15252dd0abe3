// Stand-in for the AdMixer SDK's interstitial: starting it always fails with "no fill" on the
// main looper.
package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdInfo(AdInfo adInfo, Activity activity) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void startInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdFailedToReceive(AdView.NO_FILL, "no fill", this);
            }
        });
    }
}
