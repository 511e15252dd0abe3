/*
 * Gathers the app's screen changes. The search screen replaces whatever is in MainActivity's
 * fragment holder, downloads and settings open as separate activities, and the store link tries
 * the store app before its web page.
 */
package floating.player.voluresthuan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import floating.player.voluresthuan.R;
import floating.player.voluresthuan.download.DownloadActivity;
import floating.player.voluresthuan.fragments.SearchFragment;
import floating.player.voluresthuan.settings.SettingsActivity;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void openSearchFragment(FragmentManager fragmentManager, int serviceId,
                                          String query) {
        // Adding the transaction to the back stack lets Back bring the replaced screen back.
        // commit throws IllegalStateException if the activity has already saved its state.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_holder, SearchFragment.getInstance(serviceId, query))
                .addToBackStack(null)
                .commit();
    }

    public static void openDownloads(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadActivity.class));
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * Opens this app's page in the ONE store app, or the store's web page where no app handles
     * that.
     */
    public static void download_Onestore(Context context) {
        try {
            // Both links build the product id from this package name, so both point at the app's
            // own listing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("onestore://common/product/" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=" + context.getPackageName())));
        }
    }
}
