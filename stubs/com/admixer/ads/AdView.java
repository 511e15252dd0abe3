// Stand-in for the AdMixer SDK's banner view: a plain empty view. Setting its AdInfo requests a
// banner, which always fails with "no fill" on the main looper.
package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    public static final int NO_FILL = 1;

    private AdViewListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdInfo(AdInfo adInfo, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(NO_FILL, "no fill", this);
            }
        });
    }

    public void setAdViewListener(AdViewListener listener) {
        this.listener = listener;
    }
}
