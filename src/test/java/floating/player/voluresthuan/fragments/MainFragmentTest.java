/*
 * Tests MainActivity and its MainFragment under Robolectric, reaching the fragment through the
 * static MainFragment.mainFragment. The tests cover the tabs and the title, rebuilds from saved
 * tabs both at once and on resume, the store link and its web fallback, settings driving the
 * folder item and the language, the search screens and the back stack, the error screen when a
 * transaction cannot commit, and ad lifetime. Helpers idle the main looper before reading views or
 * menus, because fragment and menu work is posted.
 */
package floating.player.voluresthuan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.admixer.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import floating.player.voluresthuan.Hosts;
import floating.player.voluresthuan.MainActivity;
import floating.player.voluresthuan.R;
import floating.player.voluresthuan.download.DownloadActivity;
import floating.player.voluresthuan.local.bookmark.BookmarkFragment;
import floating.player.voluresthuan.report.ErrorActivity;
import floating.player.voluresthuan.settings.SettingsActivity;
import floating.player.voluresthuan.settings.tabs.TabsManager;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started and resumed.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence title() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    private TabLayout tabs() {
        return activity.findViewById(R.id.main_tab_layout);
    }

    private int iconOfFirstTab() {
        // getCreatedFromResId gives the drawable resource the icon was made from, so tests compare
        // resource ids instead of drawables.
        return shadowOf(tabs().getTabAt(0).getIcon()).getCreatedFromResId();
    }

    private MenuItem menuItem(int id) {
        // invalidateOptionsMenu posts the menu rebuild, so idle first or the visibility read may
        // be stale.
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void tabsShowBothPagesAndTheTitleFollowsTheSelectedTab() {
        idle();
        assertEquals(2, tabs().getTabCount());
        assertEquals(R.drawable.ic_tab_home, iconOfFirstTab());
        assertNotNull(tabs().getTabAt(1).getIcon());
        // Both pages are added as soon as the screen opens, not only when their tab is selected.
        assertTrue(MainFragment.mainFragment.blankFragment.isAdded());
        assertTrue(MainFragment.mainFragment.bookmark_fragment.isAdded());

        tabs().getTabAt(1).select();
        assertEquals(activity.getString(R.string.tab_menu_2), title());
        tabs().getTabAt(0).select();
        assertEquals(activity.getString(R.string.app_name), title());
    }

    @Test
    public void savedTabsChangeRebuildsTheTabsAtOnceWhenResumedElseOnResume() {
        // commit writes synchronously and fires the listener; while resumed the tabs are rebuilt
        // at once, so BOOKMARKS comes first.
        preferences().edit().putString(TabsManager.SAVED_TABS_KEY, "BOOKMARKS,HOME").commit();
        assertEquals(R.drawable.ic_tab_bookmarks, iconOfFirstTab());

        controller.pause();
        // While paused, the change must not show yet; the following resume applies it and HOME is
        // first again.
        preferences().edit().putString(TabsManager.SAVED_TABS_KEY, "HOME,BOOKMARKS").commit();
        assertEquals(R.drawable.ic_tab_bookmarks, iconOfFirstTab());
        controller.resume();
        assertEquals(R.drawable.ic_tab_home, iconOfFirstTab());

        // A single saved name leaves a single tab.
        preferences().edit().putString(TabsManager.SAVED_TABS_KEY, "HOME").commit();
        idle();
        assertEquals(1, tabs().getTabCount());
        assertEquals(R.drawable.ic_tab_home, iconOfFirstTab());
    }

    @Test
    public void downloadOpensTheStorePageOrItsWebPageWithoutTheStoreApp() {
        // With Robolectric's default, the onestore intent is simply recorded.
        shadowOf(activity).clickMenuItem(R.id.action_download);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("onestore", store.getData().getScheme());

        // Now nothing handles onestore links, so the same menu item falls back to the https page
        // carrying the package name.
        Hosts.onlyBrowserInstalled();
        shadowOf(activity).clickMenuItem(R.id.action_download);
        Intent web = nextStarted();
        assertEquals("https", web.getData().getScheme());
        assertTrue(web.getDataString().contains(activity.getPackageName()));
    }

    /** Opens the settings from the menu and chooses a value there, as a user does. */
    private void chooseInSettings(String key, String value) {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settingsIntent = nextStarted();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        // Builds the settings screen from the very intent the menu started, as the system would.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent)
                .setup().get();
        PreferenceFragmentCompat settingsFragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((ListPreference) settingsFragment.findPreference(key)).setValue(value);
    }

    @Test
    public void folderItemShowsOnceSetInSettingsAndOpensTheDownloads() {
        // With download_status unset, the folder item is hidden.
        assertFalse(menuItem(R.id.action_folder).isVisible());

        chooseInSettings("download_status", "Y");
        // Pausing and resuming runs onResume, whose menu rebuild reveals the item once the value
        // is Y.
        controller.pause().resume();
        assertTrue(menuItem(R.id.action_folder).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_folder);
        assertEquals(DownloadActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void languageChosenInSettingsIsTheNextScreensLanguage() {
        chooseInSettings("app_language", "ko");
        // The language applies to activities created after the change, because MainActivity runs
        // assureCorrectAppLanguage in onCreate.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ko", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private String searchField() {
        idle();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_holder);
        return ((EditText) search.getView()).getText().toString();
    }

    @Test
    public void searchesOpenTheSearchScreenWithTheirQuery() {
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // Search from the menu opens with an empty query.
        assertEquals("", searchField());
        // Back pops the search transaction off the back stack and brings MainFragment back into
        // the holder.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder)
                instanceof MainFragment);

        // A category search puts its word into the search field.
        MainFragment.mainFragment.start_category_search("music");
        assertEquals("music", searchField());
    }

    @Test
    public void searchThatCannotOpenShowsTheErrorScreen() {
        // After the state is saved, a commit throws IllegalStateException; the test expects that
        // failure to reach ErrorActivity as a stack trace that starts with the exception's class
        // name.
        controller.pause().stop().saveInstanceState(new Bundle());
        MainFragment.mainFragment.start_tab_search();

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, nextStarted())
                .setup().get();
        // The content view holds the ScrollView, and its only child is the TextView.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) error.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString()
                .startsWith(IllegalStateException.class.getName()));
    }

    @Test
    public void adsAreRequestedOnCreateAndReleasedOnDestroy() {
        MainFragment fragment = MainFragment.mainFragment;
        ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
        assertTrue(adLayout.getChildAt(0) instanceof AdView);

        fragment.addInterstitialView();
        // interstitialAd exists right after the call and is null again once the posted work has
        // run.
        assertNotNull(fragment.interstitialAd);
        idle();
        assertNull(fragment.interstitialAd);

        // Destroying the activity must leave the Facebook interstitial invalidated.
        controller.pause().stop().destroy();
        assertTrue(fragment.interstitialAd_facebook.isAdInvalidated());
    }
}
