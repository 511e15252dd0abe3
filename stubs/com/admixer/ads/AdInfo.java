// Stand-in for the AdMixer SDK's AdInfo: holds a unit's settings, which no ad ever uses.
package com.admixer.ads;

import java.util.HashMap;
import java.util.Map;

public class AdInfo {
    final String adUnitId;
    int maxRetryCountInSlot;
    int interstitialTimeout;
    final Map<String, String> adapterAdInfo = new HashMap<>();

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setMaxRetryCountInSlot(int count) {
        maxRetryCountInSlot = count;
    }

    public void setInterstitialTimeout(int seconds) {
        interstitialTimeout = seconds;
    }

    public void setAdapterAdInfo(String adapterName, String key, String value) {
        adapterAdInfo.put(adapterName + "." + key, value);
    }
}
