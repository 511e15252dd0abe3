/*
 * Hosts the main screen: a tab pager driven by the saved tab list, plus several ad SDKs set up
 * when the fragment is created. onCreate initializes the SDKs, registers the AdMixer adapters,
 * constructs a Facebook interstitial, requests a Mobile-Man full-screen page and subscribes to
 * saved-tab changes. initViews then binds the TabLayout to the ViewPager, runs setupTabs and
 * attaches the AdMixer banner. A tab change that arrives while the fragment is not resumed only
 * sets hasTabsChanged, and onResume acts on it. Interstitial and banner objects live in fields, so
 * listener callbacks, onStop and onDestroy can reload or release them.
 */
package floating.player.voluresthuan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.admixer.ads.AdInfo;
import com.admixer.ads.AdMixer;
import com.admixer.ads.AdView;
import com.admixer.ads.AdViewListener;
import com.admixer.ads.InterstitialAd;
import com.admixer.ads.InterstitialAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.mmc.common.MzLog;
import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManPage;
import com.mmc.man.view.AdManView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import floating.player.voluresthuan.BaseFragment;
import floating.player.voluresthuan.R;
import floating.player.voluresthuan.local.bookmark.BookmarkFragment;
import floating.player.voluresthuan.report.ErrorActivity;
import floating.player.voluresthuan.settings.tabs.Tab;
import floating.player.voluresthuan.settings.tabs.TabsManager;
import floating.player.voluresthuan.util.AudienceNetworkInitializeHelper;
import floating.player.voluresthuan.util.NavigationHelper;
import floating.player.voluresthuan.util.PreferenceUtil;
import floating.player.voluresthuan.util.ServiceHelper;
import floating.player.voluresthuan.views.ScrollableTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, AdViewListener, InterstitialAdListener {
    /**
     * Static handle that onCreate assigns to the most recently created instance.
     */
    public static MainFragment mainFragment;
    /**
     * Tab configuration copied from TabsManager by setupTabs; it is cleared and refilled in place,
     * so the same list object is reused.
     */
    private List<Tab> tabsList = new ArrayList<>();
    /**
     * Rebuilt only on first setup or when sameTabs reports that the tab list changed.
     */
    private SelectedTabsPagerAdapter pagerAdapter;
    private TabsManager tabsManager;
    private ScrollableTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set when saved tabs change while the fragment is not resumed; onResume checks it and
     * setupTabs clears it.
     */
    private boolean hasTabsChanged = false;

    String mediaKey;
    String adunitID_320x50;
    String adunitID_320x480_fullscreen;
    String adunitID_300x250;
    /**
     * The three ad unit IDs handed to AdMixer.init, in banner, medium and fullscreen order.
     */
    ArrayList<String> adunits;
    AdView adView;
    View ad_findview;
    /**
     * AdMixer interstitial; while it is non-null, addInterstitialView returns early. It is set
     * back to null when the ad is closed or fails.
     */
    InterstitialAd interstitialAd;
    com.facebook.ads.InterstitialAd interstitialAd_facebook;
    /**
     * MoPub interstitial; addInterstitialView_mopub destroys any previous one before it creates
     * the next.
     */
    MoPubInterstitial mInterstitial;
    /**
     * Last fragments the pager adapter created for positions 0 and 1.
     */
    BlankFragment blankFragment;
    BookmarkFragment bookmark_fragment;
    /**
     * Bound to the looper of the thread that constructs the fragment; showAdWithDelay posts the
     * Facebook show call through it.
     */
    Handler handler = new Handler();

    // Mobile-Man ads

    private AdManPage adManInterActivity = null;
    /**
     * Mobile-Man banner created by requestBanner; onDestroyBanner destroys it and sets it back to
     * null.
     */
    private AdManView bannerView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, so the static handle already points at this instance while the rest of
        // setup runs.
        mainFragment = this;

        AudienceNetworkInitializeHelper.initialize(getActivity());


        // AdMixer media key and ad units
        mediaKey = getString(R.string.mediaKey);
        adunitID_320x50 = getString(R.string.adunitID_320x50);
        adunitID_300x250 = getString(R.string.adunitID_300x250);
        adunitID_320x480_fullscreen = getString(R.string.adunitID_320x480_fullscreen);

        adunits = new ArrayList<String>(Arrays.asList(adunitID_320x50, adunitID_300x250, adunitID_320x480_fullscreen));

        // 어댑터 등록
        AdMixer.registerAdapter("facebook", "floating.player.voluresthuan.adapters.FacebookAdapter");
        AdMixer.registerAdapter("admob", "floating.player.voluresthuan.adapters.AdmobAdapter");
        AdMixer.registerAdapter("mopub", "floating.player.voluresthuan.adapters.MopubAdapter");
        AdMixer.registerAdapter("man", "floating.player.voluresthuan.adapters.ManAdapter");
        // 초기화
        AdMixer.init(getContext(), mediaKey, adunits);
        AdMixer.setTagForChildDirectedTreatment(1);
        // Google Mobile Ads is initialized with an empty completion listener, so nothing waits for
        // it to finish.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Mutes ad audio for the whole app.
        MobileAds.setAppMuted(true);
        // MoPub uses the banner key as its initialization ad unit and logs at debug level.
        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mopub_banner_key))
                .withLogLevel(MoPubLog.LogLevel.DEBUG)
                .build();
        MoPub.initializeSdk(getContext(), sdkConfiguration, new SdkInitializationListener(){
            @Override public void onInitializationFinished(){
                //Stuff in here runs when MoPub initialization Finishes
            }
        });

        // Init mobile-Man
        AdManView.init(getContext(), new Handler());

        // The Facebook interstitial is only constructed here; addInterstitialView_facebook loads
        // it and onDestroy destroys it.
        interstitialAd_facebook= new com.facebook.ads.InterstitialAd(getActivity(), getActivity().getString(R.string.facebook_full_banner_key));

        // Requests a Mobile-Man full-screen page right away, with popup "0". The three IDs are
        // parsed from string resources, so a non-numeric resource throws NumberFormatException and
        // aborts onCreate.
        requestInter(
                getActivity(),
                Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_publisher)),
                Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_media)),
                Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_section)),
                "0"
        );

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        // Uses the activity field inherited from BaseFragment.
        tabsManager = TabsManager.getManager(activity);
        // The listener can fire at any time. Rebuilding the tabs needs the view, so when the
        // fragment is not resumed the rebuild is deferred to onResume through hasTabsChanged.
        tabsManager.setSavedTabsListener(() -> {
            if (DEBUG) {
                Log.d(TAG, "TabsManager.SavedTabsChangeListener: onTabsChanged called, isResumed = "
                        + isResumed());
            }
            if (isResumed()) {
                setupTabs();
            } else {
                hasTabsChanged = true;
            }
        });
    }

/**
 * Opens the search fragment for the selected service and passes category_name where
 * start_tab_search passes an empty string. Any exception is reported through
 * ErrorActivity.reportUiError and not rethrown.
 */
public void start_category_search(String category_name){
    try {
        NavigationHelper.openSearchFragment(getFragmentManager(), ServiceHelper.getSelectedServiceId(activity), category_name);
    } catch (Exception e) {
        ErrorActivity.reportUiError((AppCompatActivity) getActivity(), e);
    }

}

    /**
     * Same call as the search menu action, with an empty string as the last argument.
     */
    public void start_tab_search(){
        try {
            NavigationHelper.openSearchFragment(getFragmentManager(), ServiceHelper.getSelectedServiceId(activity), "");
        } catch (Exception e) {
            ErrorActivity.reportUiError((AppCompatActivity) getActivity(), e);
        }

    }

    /**
     * Builds an AdMixer 320x50 banner with per-network size hints and adds it to ad_layout inside
     * rootView. It also assigns ad_layout, which getAdSize reads later.
     */
    public void addBannerView_admixer(View rootView){
        AdInfo adInfo = new AdInfo(adunitID_320x50);
        adInfo.setMaxRetryCountInSlot(-1);

        // 어댑터 설정값
        adInfo.setAdapterAdInfo("admob", "adSize", "BANNER");

        // 카울리 보통배너
        adInfo.setAdapterAdInfo("cauly", "bannerHeight", "Fixed");
        // 페이스북 보통배너 설정
        adInfo.setAdapterAdInfo("facebook", "adSize", "BANNER_HEIGHT_50");
        adInfo.setAdapterAdInfo("smaato", "adSize", "XX_LARGE_320x50");
        // The Mobile-Man adapter gets the same kind of id, store URL, package name and app label
        // that requestBanner passes to AdData.major.
        adInfo.setAdapterAdInfo("man", "id","bannerid");
        adInfo.setAdapterAdInfo("man", "storeUrl", "http://www.storeurl.com");
        adInfo.setAdapterAdInfo("man", "appId", getActivity().getPackageName());
        // The app label is loaded from the application info through the PackageManager.
        adInfo.setAdapterAdInfo("man", "appName", getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString());

        adView = new AdView(getContext());
        adView.setAdInfo(adInfo, getActivity());
        // This fragment receives the banner callbacks onClickedAd, onFailedToReceiveAd and
        // onReceivedAd, and all three are empty.
        adView.setAdViewListener(this);
        adView.setBackgroundColor(Color.WHITE);

        ad_layout = rootView.findViewById(R.id.ad_layout);
        // Full width, wrapped height, centered horizontally, with zero margins.
        RelativeLayout.LayoutParams bannerViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerViewParam.setMargins(0, 0, 0, 0);
        adView.setLayoutParams(bannerViewParam);

        // Each call adds another AdView, so calling this twice leaves two banners in the
        // container.
        ad_layout.addView(adView, bannerViewParam);
    }
/**
 * Starts an AdMixer full-screen interstitial unless one is already active. The interstitialAd
 * field is the guard, and onInterstitialAdClosed and onInterstitialAdFailedToReceive reset it to
 * null.
 */
public void addInterstitialView()
{

    ///////////// 전면 매니지드 풀사이즈 //////////////
    if (interstitialAd != null){
        return;
    }
    AdInfo pAdInfo = new AdInfo(adunitID_320x480_fullscreen);

    // 팝업디스플레이 최초딜레이
    pAdInfo.setInterstitialTimeout(0);

    pAdInfo.setMaxRetryCountInSlot(-1);
    pAdInfo.setAdapterAdInfo("man", "id","interbannerid");
    pAdInfo.setAdapterAdInfo("man", "storeUrl", "http://www.storeurl.com");
    pAdInfo.setAdapterAdInfo("man", "appId", getActivity().getPackageName());
    pAdInfo.setAdapterAdInfo("man", "appName", getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString());
    // Asks the Mobile-Man adapter for popup display; the requestInter call from onCreate passes
    // popup "0".
    pAdInfo.setAdapterAdInfo("man", "isPopup", "1");

    interstitialAd = new InterstitialAd(getActivity());
    interstitialAd.setAdInfo(pAdInfo, getActivity());
    interstitialAd.setInterstitialAdListener(this);
    // AdMixer drives loading and showing from here, and results arrive through the
    // InterstitialAdListener methods near the end of the class.
    interstitialAd.startInterstitial();
}

    /**
     * Replaces any previous MoPub interstitial and loads a new one, which the load callback shows
     * at once. Exceptions thrown during setup are caught and ignored.
     */
    public void addInterstitialView_mopub()
    {
        try {
            if (mInterstitial != null) mInterstitial.destroy();
            mInterstitial = new MoPubInterstitial(getActivity(), getString(R.string.mopub_full_banner_key));
            mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                    // Shows as soon as loading finishes; if the ad is not ready,
                    // addInterstitialView_mopub_show starts a new load.
                    addInterstitialView_mopub_show();
                }
                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                }
                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                }
                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                }
                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                }
            });
            // Loads asynchronously; the listener above decides what happens next.
            mInterstitial.load();
        } catch(Exception e){

        }
    }
    /**
     * Loads the Facebook interstitial built in onCreate. The listener shows the ad once it has
     * loaded, and the other callbacks only log.
     */
    public void addInterstitialView_facebook()
        {
            com.facebook.ads.InterstitialAdListener entryInterstitialAdListener =
                    new com.facebook.ads.InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            Log.e("dsu", "Interstitial ad displayed.");

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            Log.e("dsu", "Interstitial ad dismissed.");
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
// Ad error callback
                            Log.e("dsu", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        }

                        // Showing goes through showAdWithDelay, which checks the ad state again
                        // just before show.
                        @Override
                        public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
            Log.d("dsu", "Interstitial ad is loaded and ready to be displayed!");
            // Show the ad
            showAdWithDelay();
        }

                        @Override
                        public void onAdClicked(Ad ad) {
// Ad clicked callback
                            Log.d(TAG, "Interstitial ad clicked!");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
// Ad impression logged callback
                            Log.d(TAG, "Interstitial ad impression logged!");
                        }
                    };

            // Needs onCreate to have run first, because interstitialAd_facebook is created there.
            interstitialAd_facebook.loadAd(
                    interstitialAd_facebook.buildLoadAdConfig()
                            .withAdListener(entryInterstitialAdListener)
                            .build());
    }

    /**
     * Posts the show with zero delay, so it runs on a later pass of the handler's looper and not
     * inside the load callback itself.
     */
    private void showAdWithDelay() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
// Check if interstitialAd has been loaded successfully
                if (interstitialAd_facebook == null || !interstitialAd_facebook.isAdLoaded()) {
                    return;
                }
// Do not show an ad that is expired or invalidated
                if (interstitialAd_facebook.isAdInvalidated()) {
                    return;
                }
// Show the ad
                interstitialAd_facebook.show();
            }
        }, 0);
    }
/**
 * Shows the MoPub interstitial if it is ready; otherwise it starts a new load whose callback comes
 * back here. Needs mInterstitial to be non-null.
 */
public void addInterstitialView_mopub_show()
    {
        if (mInterstitial.isReady()) {
            mInterstitial.show();
        } else {
            addInterstitialView_mopub();
        }
    }

/**
 * Banner container set in addBannerView_admixer; it stays null until initViews has run.
 */
private RelativeLayout ad_layout;

    /**
     * Computes an adaptive banner size from the container width in density-independent pixels. For
     * example, a container 1080 px wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads ad_layout, so this needs initViews to have run first.
        float adWidthPixels = ad_layout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(getActivity(), adWidth);
    }

        
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout must contain main_tab_layout, pager and ad_layout, which initViews and
        // addBannerView_admixer look up.
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        tabLayout = rootView.findViewById(R.id.main_tab_layout);
        viewPager = rootView.findViewById(R.id.pager);
        // The TabLayout creates its tabs from whatever adapter setupTabs sets on the pager next.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);

        // Must come after the lookups above, because setupTabs uses both viewPager and tabLayout.
        setupTabs();

        ad_findview = rootView;

        addBannerView_admixer(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a saved-tab change that arrived while the fragment was not resumed.
        if (hasTabsChanged) {
            setupTabs();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops TabsManager from calling this fragment's listener once the fragment is destroyed.
        tabsManager.unsetSavedTabsListener();
        // viewPager is null if the view was never created.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        if (mInterstitial != null){
            mInterstitial.destroy();
        }
        if (interstitialAd_facebook != null){
            interstitialAd_facebook.destroy();
        }
        // Also releases the Mobile-Man page and banner; both helpers check for null first.
        destroyInter();
        onDestroyBanner(getContext());
    }
    @Override
    public void onStop() {
        super.onStop();
        // The Mobile-Man banner is released on every stop. When onDestroy later calls this again,
        // bannerView is already null and nothing happens.
        onDestroyBanner(getContext());
    }

    // 매니지드 풀배너 제거
    public void destroyInter() {
        // The field is set to null after destroy, so a repeated call does nothing and requestInter
        // can create a new page.
        if (adManInterActivity != null) {
            adManInterActivity.onDestroy();
            adManInterActivity = null;
        }
    }
    // 매니지드 풀배너 런칭
    public void requestInter(Context context, int publisher, int media, int section,String popup){


        // Builds request data for a Mobile-Man full-screen page and requests it. Any page already
        // held is destroyed first, so only one is kept.
        AdData adData = new AdData();
        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // If the package lookup fails, the app label falls back to the fixed string "appname".
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "appname";
        }

        // Width and height are 0 here, while requestBanner passes 320 by 60.
        adData.major("interbannerid", "2", publisher, media, section, "http://www.storeurl.com", context.getPackageName(), appName, 0, 0);
        adData.setUserAgeLevel(1);
        adData.minor("0", "40", "mezzo", "contact@mail.example");
        adData.isPermission("0", "0");

        // popup is passed through unchanged; onCreate and onInterstitialAdFailedToReceive both
        // pass "0".
        adData.setPopup(popup);
        adData.setIsInLayout("0");

        // Must come before the new AdManPage, so the old page is released before the field is
        // overwritten.
        destroyInter();
        adManInterActivity = new AdManPage(context);
        adManInterActivity.setAutoFinish("1");
        // All callbacks of this listener ignore the result.
        adManInterActivity.setData(adData, new AdListener() {
            @Override
            public void onAdSuccessCode(Object viewerProperties, String code, String msg1, String msg2, String message) {
            }

            @Override
            public void onAdFailCode(Object viewerProperties, String code, String msg1, String msg2, String message) {
            }

            @Override
            public void onAdErrorCode(Object viewerProperties, String code, String msg1, String msg2, String message) {

            }

            @Override
            public void onAdEvent(Object viewerProperties, String code, String msg1, String msg2, String message) {
                if ("click".equals(msg1)) {
                }
                else if ("close".equals(msg1)) {
                }
            }

            @Override
            public void onPermissionSetting(Object viewerProperties, String location) {
            }
        });
        // The new Handler is bound to the looper of the calling thread.
        adManInterActivity.request(new Handler());

    }
    // 매니지드 보통배너 제거
    public void onDestroyBanner(Context context)
    {
        // bannerView is set to null afterwards, so calling this again does nothing.
        if (bannerView != null) {
            bannerView.onDestroy();
        }
        bannerView = null;
    }

    // 매니지드 보통배너 런칭
    public void requestBanner(Context context, int publisher, int media, int section, ViewGroup addviewlayout) {
        // Clears the target layout before the new request, so earlier content is gone by the time
        // the banner arrives.
        addviewlayout.removeAllViewsInLayout();

        AdData adData = new AdData();
        String appName;
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appName = "appname";
        }

        // Requests a banner of 320 by 60.
        adData.major("bannerid", "1", publisher, media, section, "http://www.storeurl.com", context.getPackageName(), appName, 320, 60);
        adData.minor("0", "40", "mezzo", "contact@mail.example");
        adData.isPermission("0", "0");

        bannerView = new AdManView(context);
        bannerView.setData(adData, new AdListener() {
            @Override
            public void onAdSuccessCode(Object viewerProperties, String code, String msg1, final String msg2, final String message) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the data reports api module "1", the response message is shown as a
                        // toast and logged, and no view is added.
                        if ("1".equals(adData.getApiModule())){
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            MzLog.e("apimodeJson : " + message);
                        }
                        else {
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a msg2 of "200" adds the banner to the layout; any
                                    // other success code leaves the layout empty.
                                    if ("200".equals(msg2)) {
                                        bannerView.addBannerView(addviewlayout);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onAdFailCode(Object viewerProperties, String code, String msg1, String msg2, String message) {
                // Failure and error both release the banner, the same as onDestroyBanner does from
                // onStop and onDestroy.
                onDestroyBanner(context);
            }

            @Override
            public void onAdErrorCode(Object viewerProperties, String code, String msg1, String msg2, String message) {
                onDestroyBanner(context);
            }

            @Override
            public void onAdEvent(Object viewerProperties, String code, String msg1, String msg2, String message) {
                // A click or a close releases the banner; impressions are ignored.
                if ("click".equals(msg1)) {
                    onDestroyBanner(context);
                }
                else if ("close".equals(msg1)) {
                    onDestroyBanner(context);
                }
                else if ("imp".equals(msg1)) {
                }
            }

            @Override
            public void onPermissionSetting(Object viewerProperties, String location) {
            }
        });
        bannerView.request(new Handler());
    }
    /*//////////////////////////////////////////////////////////////////////////
    // Menu
    //////////////////////////////////////////////////////////////////////////*/

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (DEBUG) {
            Log.d(TAG, "onCreateOptionsMenu() called with: menu = [" + menu + "], inflater = ["
                    + inflater + "]");
        }
        inflater.inflate(R.menu.main_fragment_menu, menu);

        String Data_On = "Y";
        String Data_Off = "N";
        // The download_status preference defaults to "N", and only the value "Y" shows the
        // downloads-folder action.
        String Data_Off_Result = PreferenceUtil.getStringSharedData(getActivity(), "download_status", Data_Off);

        if(Data_Off_Result.equals(Data_On)) {
            menu.findItem(R.id.action_folder).setVisible(true);
        } else {
            menu.findItem(R.id.action_folder).setVisible(false);
        }


        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            // Hides the up arrow in the action bar while this fragment's menu is shown.
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other id falls through to the base class.
        switch (item.getItemId()) {
            case R.id.action_download:
                NavigationHelper.download_Onestore(activity);
                return true;
            case R.id.action_folder:
                NavigationHelper.openDownloads(getActivity());
                return true;
            case R.id.action_search:
                try {
                    // Search errors are reported through ErrorActivity, the same way
                    // start_tab_search does.
                    NavigationHelper.openSearchFragment(getFragmentManager(), ServiceHelper.getSelectedServiceId(activity), "");
                } catch (Exception e) {
                    ErrorActivity.reportUiError((AppCompatActivity) getActivity(), e);
                }
                return true;
            case R.id.action_settings:
                NavigationHelper.openSettings(activity);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*//////////////////////////////////////////////////////////////////////////
    // Tabs
    //////////////////////////////////////////////////////////////////////////*/

    public void setupTabs() {
        // Clearing and refilling keeps the same list object. The adapter holds its own copy, so
        // sameTabs still compares against the contents it was built from.
        tabsList.clear();
        tabsList.addAll(tabsManager.getTabs());
        // A new adapter is built only on first run or when the tab list changed; otherwise the
        // existing adapter is set again.
        if (pagerAdapter == null || !pagerAdapter.sameTabs(tabsList)) {
            pagerAdapter = new SelectedTabsPagerAdapter(
                    requireContext(), getChildFragmentManager(), tabsList);
        }
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, and ViewPager raises any value below 1 to 1.
        viewPager.setOffscreenPageLimit(tabsList.size());

        updateTabsIconAndDescription();

        // Cleared last, so a deferred change counts as handled only after the rebuild.
        hasTabsChanged = false;
    }

    private void updateTabsIconAndDescription() {
        // Loops over the saved tabs, but the TabLayout holds only as many tabs as the adapter's
        // count of at most 2. Extra indexes get null from getTabAt and are skipped.
        for (int i = 0; i < tabsList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(tabsList.get(i).getTabIconRes(activity));
            }
        }
    }

    private void updateCurrentTitle(String title) {
        setTitle(title);
    }

    private void updateTitleForTab(int position) {
        // position must be a valid index into tabsList.
        setTitle(tabsList.get(position).getTabName(requireContext()));
    }

    @Override
    public void onTabSelected(final TabLayout.Tab selectedTab) {
        if (DEBUG) {
            Log.d(TAG, "onTabSelected() called with: selectedTab = [" + selectedTab + "]");
        }
        // Titles come from the position, not from the tab data. Position 0 uses the app name,
        // positions 1 and 2 both use tab_menu_2, and any other position leaves the title
        // unchanged.
        if(selectedTab.getPosition()== 0) {
            updateCurrentTitle(activity.getString(R.string.app_name));
        } else if (selectedTab.getPosition() == 1) {
            updateCurrentTitle(activity.getString(R.string.tab_menu_2));
        } else if (selectedTab.getPosition() == 2) {
            updateCurrentTitle(activity.getString(R.string.tab_menu_2));
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab selectedTab) {

    }

    @Override
    public void onTabReselected(final TabLayout.Tab selectedTab) {
        if (DEBUG) {
            Log.d(TAG, "onTabReselected() called with: tab = [" + selectedTab + "]");
        }
    }

    @Override
    public void onClickedAd(String sdkName, AdView adView) {

    }

    @Override
    public void onFailedToReceiveAd(int errorCode, String errorMsg, AdView adView) {

    }

    @Override
    public void onReceivedAd(String sdkName, AdView adView) {

    }

    @Override
    public void onInterstitialAdClosed(InterstitialAd ad) {
        // Clearing the field lets addInterstitialView start a new interstitial.
        interstitialAd = null;
    }

    @Override
    public void onInterstitialAdFailedToReceive(int errorCode, String errorMessage, InterstitialAd ad) {
        // On failure the AdMixer field is cleared and a Mobile-Man full-screen page is requested.
        // Lookup or parse exceptions are caught here.
        try {
            interstitialAd = null;
            requestInter(
                    getActivity(),
                    Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_publisher)),
                    Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_media)),
                    Integer.parseInt(getActivity().getString(R.string.manplus_full_banner_section)),
                    "0"
            );

        } catch (Exception e) {
        }
    }

    @Override
    public void onInterstitialAdReceived(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onInterstitialAdShown(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onLeftClicked(String adapterName, InterstitialAd ad) {
    }

    @Override
    public void onRightClicked(String adapterName, InterstitialAd ad) {
    }

    /*******************************************************************************
     * classes
     ******************************************************************************/
    private class SelectedTabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps position 0 to a BlankFragment and position 1 to a BookmarkFragment, and stores each
         * new fragment in the outer fields.
         */
        private final Context context;
        private final List<Tab> internalTabsList;

        private SelectedTabsPagerAdapter(final Context context,
                                         final FragmentManager fm, final List<Tab> tabsList) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the
            // other pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            // Copied so that later clear/addAll calls on tabsList cannot change what sameTabs
            // compares against.
            internalTabsList = new ArrayList<>(tabsList);

        }

        @Override
        public Fragment getItem(final int position) {
            // Each call creates a new fragment, and FragmentStatePagerAdapter calls getItem when
            // it needs a fragment for a position.
            if (position == 0){
                blankFragment = new BlankFragment();
                return blankFragment;
            }
            else if (position == 1){
                bookmark_fragment = new BookmarkFragment();
                return bookmark_fragment;
            }
            return blankFragment;
        }

        @Override
        public int getCount() {
            // At most 2, and never more than the tab list holds, so only positions 0 and 1 are
            // ever requested.
            return Math.min(2, internalTabsList.size());
        }

        @Override
        public int getItemPosition(final Object object) {
            // Causes adapter to reload all Fragments when
            // notifyDataSetChanged is called
            return POSITION_NONE;
        }

        public boolean sameTabs(final List<Tab> otherTabs) {
            // Uses List.equals, so order matters and the result depends on Tab.equals.
            return internalTabsList.equals(otherTabs);
        }
    }

}
