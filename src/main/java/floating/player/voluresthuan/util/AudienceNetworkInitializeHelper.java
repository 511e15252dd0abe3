/*
 * Guards the Audience Network SDK start, so calls from several screens initialise it only the
 * first time.
 */
package floating.player.voluresthuan.util;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceNetworkInitializeHelper {
    private AudienceNetworkInitializeHelper() {
    }

    /**
     * Initialises the Audience Network SDK, once.
     */
    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
