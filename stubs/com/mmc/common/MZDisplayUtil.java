// Stand-in for the AdMan SDK's display helper.
package com.mmc.common;

import android.content.Context;

public final class MZDisplayUtil {
    private MZDisplayUtil() {
    }

    public static float convertPixelsToDp(Context context, int pixels) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }
}
