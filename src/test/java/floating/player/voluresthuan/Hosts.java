/*
 * Test helper that teaches Robolectric's package manager a single browser answering https
 * ACTION_VIEW links. It then makes the shadow application check activities, so starting an intent
 * that nothing handles throws ActivityNotFoundException, as on a device. Tests call it to reach
 * the web-page fallbacks.
 */
package floating.player.voluresthuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host's part that Robolectric leaves to a test.
 */
public final class Hosts {
    private Hosts() {
    }

    /** A device whose only app for links is a browser: no store app is installed. */
    public static void onlyBrowserInstalled() {
        Application application = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter webLinks = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because implicit startActivity calls only match filters that
        // carry it.
        webLinks.addCategory(Intent.CATEGORY_DEFAULT);
        webLinks.addDataScheme("https");
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, webLinks);
        // Without this, Robolectric records every started intent and never throws, so the fallback
        // branches would not run.
        shadowOf(application).checkActivities(true);
    }
}
