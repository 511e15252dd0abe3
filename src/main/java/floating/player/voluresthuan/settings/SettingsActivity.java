/*
 * Hosts a single PreferenceFragmentCompat, inflated from the settings XML, that fills the window's
 * content area. Other classes read the values it writes from the default shared preferences, for
 * example app_language and download_status.
 */
package floating.player.voluresthuan.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import floating.player.voluresthuan.R;

/**
 * The settings screen: whether the downloads folder shows in the main menu, and the app
 * language.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager brings the fragment back
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Public and static, so the framework can create it again through its no-argument constructor.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }
}
