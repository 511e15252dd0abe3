/*
 * Reads app_language through PreferenceUtil and writes the matching locale into the context's
 * resource configuration, so strings looked up afterwards come in that language. It has to run
 * before views are inflated.
 */
package floating.player.voluresthuan.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class Localization {
    /** The settings key of the app language; "system" keeps the device's. */
    public static final String APP_LANGUAGE_KEY = "app_language";

    private Localization() {
    }

    /**
     * Applies the app language chosen in settings to the context's configuration.
     */
    public static void assureCorrectAppLanguage(Context context) {
        String language = PreferenceUtil.getStringSharedData(context, APP_LANGUAGE_KEY, "system");
        // Example: "ko" gives new Locale("ko"), while "system" or an unset key keeps the default
        // locale. Any other value is taken as a language code as it is.
        Locale locale = "system".equals(language) ? Locale.getDefault() : new Locale(language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
