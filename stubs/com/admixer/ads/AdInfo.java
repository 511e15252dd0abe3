// Stand-in for the AdMixer SDK's AdInfo: takes a unit's settings, which no ad ever uses.
package com.admixer.ads;

public class AdInfo {
    public AdInfo(String adUnitId) {
    }

    public void setMaxRetryCountInSlot(int count) {
    }

    public void setInterstitialTimeout(int seconds) {
    }

    public void setAdapterAdInfo(String adapterName, String key, String value) {
    }
}
