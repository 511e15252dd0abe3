// Stand-in for the AdMan SDK's banner and movie view: a plain empty view. A request always fails
// with "no fill" on the Handler it is given, unless destroyed first; a destroyed view leaves its
// parent.
package com.mmc.man.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;

public class AdManView extends View {
    public static final String NO_FILL = "-100";

    private AdListener listener;

    public AdManView(Context context) {
        super(context);
    }

    public static void init(Context context, Handler handler) {
    }

    public void setData(AdData adData, AdListener listener) {
        this.listener = listener;
    }

    public void request(Handler handler) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdFailCode(this, NO_FILL, "nofill", "", "no fill");
            }
        });
    }

    public void addBannerView(ViewGroup layout) {
        layout.addView(this);
    }

    public void onDestroy() {
        listener = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
