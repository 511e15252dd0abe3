// Stand-in for the AdMan SDK's full page ad: a request always fails with "no fill" on the Handler
// it is given, unless destroyed first, so no page ever opens.
package com.mmc.man.view;

import android.content.Context;
import android.os.Handler;

import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;

public class AdManPage {
    private AdListener listener;

    public AdManPage(Context context) {
    }

    public void setAutoFinish(String autoFinish) {
    }

    public void setData(AdData adData, AdListener listener) {
        this.listener = listener;
    }

    public void request(Handler handler) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdFailCode(this, AdManView.NO_FILL, "nofill", "", "no fill");
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
