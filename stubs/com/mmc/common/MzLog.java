// Stand-in for the AdMan SDK's logger.
package com.mmc.common;

import android.util.Log;

public final class MzLog {
    private MzLog() {
    }

    public static void e(String message) {
        Log.e("MzLog", message);
    }
}
