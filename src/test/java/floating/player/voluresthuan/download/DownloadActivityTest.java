/*
 * Tests DownloadActivity under Robolectric. Each test opens it through open(), which creates the
 * real DownloadManagerService and tells the shadow application to hand its binder to any
 * bindService for that component, so MissionsFragment gets the actual file list. Files written to
 * the app's Downloads folder before open() are what the list shows. The tests cover the title and
 * the list, the empty state, the recommended rows' store links with and without a store app, the
 * interstitial chain, the settings alert, the AdMan layouts and the MoPub interstitial.
 */
package floating.player.voluresthuan.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.admixer.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import floating.player.voluresthuan.Hosts;
import floating.player.voluresthuan.R;
import us.shandian.giga.service.DownloadManagerService;
import us.shandian.giga.ui.fragment.MissionsFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen, with Robolectric binding the download service as the system would. */
    private DownloadActivity open() {
        // setupService runs the service's onCreate. Registering its binder for this component
        // makes bindService deliver that binder to the connection, instead of Robolectric's
        // default.
        DownloadManagerService service = Robolectric.setupService(DownloadManagerService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DownloadManagerService.class), service.onBind(null));
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Lets the posted service connection and fragment work run before a test reads the screen.
        idle();
        return activity;
    }

    /**
     * The fragment lives in R.id.frame; getListView throws if its view has not been made yet.
     */
    private static ListView missions(DownloadActivity activity) {
        return ((MissionsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame)).getListView();
    }

    @Test
    public void opensWithItsTitleAndListsTheDownloadedFiles() throws IOException {
        File downloads = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // 2048 zero bytes give one row whose size reads 2.0 followed by the unit.
        try (FileOutputStream out = new FileOutputStream(new File(downloads, "song.mp3"))) {
            out.write(new byte[2048]);
        }
        DownloadActivity activity = open();

        assertEquals(activity.getString(R.string.item_folder),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Besides binding it, the activity also starts the service, and that start is what gets
        // recorded here.
        assertEquals(DownloadManagerService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        ListView list = missions(activity);
        assertEquals(1, list.getAdapter().getCount());
        // The pattern expects the name, one or more spaces, then 2.0 and any unit after it.
        assertTrue(list.getAdapter().getItem(0).toString().matches("song\\.mp3 +2\\.0.*"));

        // Home, the up arrow, must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missionsListShowsItsEmptyStateWithoutFiles() {
        ListView list = missions(open());
        // With no files the adapter is still set but has no rows, so the ListView shows its empty
        // view with the no_missions text.
        assertEquals(0, list.getAdapter().getCount());
        TextView empty = (TextView) list.getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(application.getString(R.string.no_missions), empty.getText().toString());
    }

    @Test
    public void recommendedRowsOpenTheirStoreLinkOrTheWebPage() {
        DownloadActivity activity = open();
        // Before Hosts is changed, Robolectric records any started intent, so the market link of
        // the first row is what comes out.
        activity.findViewById(R.id.layout_recommend_videoplayer).performClick();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, market links have no handler, so the second row falls back to its https
        // store page.
        Hosts.onlyBrowserInstalled();
        activity.findViewById(R.id.layout_recommend_audioplayer).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.sec.android.app.music",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void interstitialChainFallsFromFacebookToAdMixerToAnAdManPage() {
        DownloadActivity activity = open();
        // Right after opening, the first child of the banner area is an AdMixer AdView.
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_layout)).getChildAt(0) instanceof AdView);

        activity.addInterstitialView_facebook();
        // Each runOneTask runs a single posted task, which pins the order: interstitialAd exists
        // after the first task and is null again after the second.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(activity.interstitialAd);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void settingsAlertOpensTheAppSettingsOrCancels() {
        DownloadActivity activity = open();
        activity.showSettingsAlert(activity);
        // getLatestDialog returns the newest dialog that Robolectric saw shown.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button starts the system's application settings screen.
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        activity.showSettingsAlert(activity);
        alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button only closes the alert.
        assertFalse(alert.isShowing());
    }

    @Test
    public void adManRequestsEmptyTheirLayoutAndLeaveItEmptyWithoutAnAd() {
        DownloadActivity activity = open();
        FrameLayout area = new FrameLayout(activity);
        area.addView(new View(activity));
        // requestBanner clears the area at once, even though no ad is added to it in the test
        // host.
        activity.requestBanner(activity, 1, 2, 3, area);
        assertEquals(0, area.getChildCount());

        area.addView(new View(activity));
        // requestMovie also clears the area, and after idling still nothing has been added.
        activity.requestMovie(activity, 1, 2, 3, area, 640, 360, "1", "0", "0", "0", "0", "0", "0", "1");
        assertEquals(0, area.getChildCount());
        idle();
        assertEquals(0, area.getChildCount());
    }

    @Test
    public void mopubInterstitialLoadsAndShowsNothingWhileNotReady() {
        DownloadActivity activity = open();
        activity.addInterstitialView_mopub();
        idle();
        // In the test host the interstitial never becomes ready after loading, and the test
        // expects no activity to be started while it is not ready.
        assertFalse(activity.mInterstitial.isReady());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
