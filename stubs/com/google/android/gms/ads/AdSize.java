// Stand-in for Google Mobile Ads' AdSize: no banner is ever sized by it.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        // The width is ignored, so the size has no dimensions.
        return new AdSize();
    }
}
