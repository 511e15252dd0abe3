/*
 * Sets the theme and app language before super.onCreate, so the views inflated afterwards pick
 * them up. It then installs the toolbar as the action bar and puts MainFragment in the fragment
 * holder. On each resume it rebuilds the options menu.
 */
package floating.player.voluresthuan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import floating.player.voluresthuan.fragments.MainFragment;
import floating.player.voluresthuan.util.Localization;
import floating.player.voluresthuan.util.ThemeHelper;

/**
 * The launcher: a toolbar over the holder in which MainFragment, and the screens that
 * NavigationHelper opens from it, are shown.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and the locale must be in place before setContentView, or the layout would
        // inflate with the old ones.
        ThemeHelper.setTheme(this);
        Localization.assureCorrectAppLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        // After recreation the fragment manager restores the saved MainFragment itself, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_holder, new MainFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The folder item follows download_status, which may have changed in settings.
        invalidateOptionsMenu();
    }
}
