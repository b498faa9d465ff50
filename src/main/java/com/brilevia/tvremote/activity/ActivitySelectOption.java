/*
 * Runs the home menu: a grid of device icons plus a guillotine drawer menu, where each tap leads
 * to another screen, usually behind an interstitial ad. When the device is online, a tap shows the
 * loading dialog and loads a Facebook interstitial. A Facebook error hands the same arguments to
 * an AdMob interstitial, and callHome navigates only after the ad is closed or the AdMob load
 * fails. Offline taps call callHome directly. The tap arguments travel unchanged through this
 * chain, and the ad objects and the loading dialog are shared fields that each tap reuses or
 * replaces.
 */
package com.brilevia.tvremote.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.BannerAds;
import com.brilevia.tvremote.utils.Common;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.ConnectionDetector;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.guillotine.animation.GuillotineAnimation;

public class ActivitySelectOption extends AppCompatActivity implements View.OnClickListener {

    /**
     * Delay handed to the drawer animation through setStartDelay.
     */
    private static final long RIPPLE_DURATION = 250;
    ImageView contentHamburger, imgTv, imgBox, imgAv, imgAc, imgDvd, imgPro, imgCamera, imgFree;
    LinearLayout llTvRemote, llTheam, llHot, llMore, llAbout, llPrivacy, llVersion, llMyRemote;
    FrameLayout root, nativeAddContainer;
    RelativeLayout bannerAddContainer;
    ConnectionDetector cd;
    Toolbar toolbar;
    GuillotineAnimation guillotineAnimation;

    /**
     * Static so that the static displayInterstitial can reach the AdMob ad; each fallback replaces
     * it and onDestroy clears it.
     */
    private static InterstitialAd interstitial;
    /**
     * Facebook ad of the latest online tap; loadInterstitialAd destroys the previous one before
     * making a new one.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Built once by loadingDialog() at the end of onCreate and then reused: each online tap shows
     * it, and it is dismissed when either ad loads or the AdMob load fails.
     */
    AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_option);

        //region | FACEBOOK EVENT |

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        //endregion

        init();

        //REGION | DRAWER |

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Clears the title so the action bar shows no text.
            getSupportActionBar().setTitle(null);
        }
        // Inflated without a parent and then added to root; setDrawerInit looks up the drawer rows
        // from this view.
        final View guillotineMenu = LayoutInflater.from(this).inflate(R.layout.guillotine, null);
        root.addView(guillotineMenu);

        // Builds the drawer animation from the menu view, the hamburger inside the menu and
        // contentHamburger in the toolbar, with the toolbar as the animated action bar;
        // setClosedOnStart(true) starts the menu closed.
        guillotineAnimation = new GuillotineAnimation.GuillotineBuilder(guillotineMenu,
                guillotineMenu.findViewById(R.id.guillotine_hamburger), contentHamburger)
                .setStartDelay(RIPPLE_DURATION)
                .setActionBarViewForAnimation(toolbar)
                .setClosedOnStart(true)
                .build();

        // Must run before setListener, because setListener registers listeners on the drawer rows
        // found here.
        setDrawerInit(guillotineMenu);

        setListener();

        // Both ad containers are filled right away, apart from any tap.
        SmallNativeAdds.NativeBannerAdd(ActivitySelectOption.this, nativeAddContainer);
        BannerAds.BannerAdds(ActivitySelectOption.this, bannerAddContainer);
        // Creates the dialog before any tap can call show() on it.
        loadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads hold this activity; they go with it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The AdMob ad gets no destroy call; only the static reference to it is cleared.
        interstitial = null;
    }

    /**
     * Builds the loading dialog from dialog_layout without showing it; onClick shows it and the ad
     * callbacks dismiss it.
     */
    private void loadingDialog() {
        View loadingDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);

        loadingDialog = new AlertDialog.Builder(this).create();
        loadingDialog.setView(loadingDialogView);

        AVLoadingIndicatorView avi = loadingDialogView.findViewById(R.id.loadingView);
        // The indicator is started once, when the dialog is built, and not on each later show.
        avi.show();
    }

    private void setDrawerInit(View guillotineMenu) {
        llTvRemote = guillotineMenu.findViewById(R.id.llTvRemote);
        llTheam = guillotineMenu.findViewById(R.id.llTheam);
        llHot = guillotineMenu.findViewById(R.id.llHot);
        llMore = guillotineMenu.findViewById(R.id.llMore);
        llAbout = guillotineMenu.findViewById(R.id.llAbout);
        llPrivacy = guillotineMenu.findViewById(R.id.llPrivacy);
        llVersion = guillotineMenu.findViewById(R.id.llVersion);
        llMyRemote = guillotineMenu.findViewById(R.id.llMyRemote);
    }

    /**
     * Registers this activity for the seven device icons and the drawer rows, so every click goes
     * through the single onClick switch.
     */
    private void setListener() {
        imgTv.setOnClickListener(this);
        imgBox.setOnClickListener(this);
        imgAv.setOnClickListener(this);
        imgAc.setOnClickListener(this);
        imgDvd.setOnClickListener(this);
        imgPro.setOnClickListener(this);
        imgCamera.setOnClickListener(this);

        llTvRemote.setOnClickListener(this);
        llTheam.setOnClickListener(this);
        llHot.setOnClickListener(this);
        llMore.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llPrivacy.setOnClickListener(this);
        llVersion.setOnClickListener(this);
        llMyRemote.setOnClickListener(this);
    }

    //REGION | INIT |
    private void init() {

        // root has to be found here because onCreate adds the drawer menu to it; toolbar and
        // contentHamburger feed the drawer animation.
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        contentHamburger = findViewById(R.id.content_hamburger);

        imgTv = findViewById(R.id.imgTv);
        imgBox = findViewById(R.id.imgBox);
        imgAv = findViewById(R.id.imgAv);
        imgAc = findViewById(R.id.imgAc);
        imgDvd = findViewById(R.id.imgDvd);
        imgPro = findViewById(R.id.imgPro);
        imgCamera = findViewById(R.id.imgCamera);

        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);

        imgFree = findViewById(R.id.imgFree);

    }

    //ENDREGION

    //REGION | CLICK |

    @Override
    public void onClick(View v) {
        // Device icons pass their Common array, a type tag and an empty destination. Drawer
        // entries that navigate pass an empty array, an empty type and a destination tag. callHome
        // tells the two kinds apart by that split.
        switch (v.getId()) {

            case R.id.imgTv:
                try {
                    // Connectivity is checked on each tap, so the choice between the ad flow and
                    // direct navigation follows the state at tap time.
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        // The dialog goes up before the load starts and covers the wait until an
                        // ad loads or the AdMob fallback fails.
                        loadingDialog.show();
                        loadInterstitialAd(Common.tv, "tv", "");
                    } else {
                        // Offline taps skip both ads and go straight to the delayed navigation.
                        callHome(Common.tv, "tv", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.imgBox:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.box, "box", "");
                    } else {
                        callHome(Common.box, "box", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.imgAv:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.av, "av", "");
                    } else {
                        callHome(Common.av, "av", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgAc:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.ac, "ac", "");
                    } else {
                        callHome(Common.ac, "ac", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgDvd:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.dvd, "dvd", "");
                    } else {
                        callHome(Common.dvd, "dvd", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgPro:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.pro, "pro", "");
                    } else {
                        callHome(Common.pro, "pro", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.imgCamera:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(Common.camera, "camera", "");
                    } else {
                        callHome(Common.camera, "camera", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llTvRemote:
                // Closes the drawer and stays on this screen.
                guillotineAnimation.close();
                break;

            case R.id.llTheam:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        // Drawer entries route by the destination tag instead of name and type;
                        // "theam" later opens ActivitySelectTheam.
                        loadInterstitialAd(new String[]{}, "", "theam");
                    } else {
                        callHome(new String[]{}, "", "theam");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llHot:
                // Opens a store listing through the market: scheme, with no ad and no connectivity
                // check.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brilevia.fakevideocall")));
                break;

            case R.id.llMore:
                moreApps();
                break;

            case R.id.llAbout:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(new String[]{}, "", "about");
                    } else {
                        callHome(new String[]{}, "", "about");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llPrivacy:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(new String[]{}, "", "privacy");
                    } else {
                        callHome(new String[]{}, "", "privacy");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llMyRemote:
                try {
                    cd = new ConnectionDetector(this);
                    if (cd.isConnectingToInternet()) {
                        loadingDialog.show();
                        loadInterstitialAd(new String[]{}, "", "remote");
                    } else {
                        callHome(new String[]{}, "", "remote");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
        }
    }
    //ENDREGION

    //REGION | HOME START |
    public void callHome(final String[] name, final String type, final String destinationActivity) {

        // Navigation runs 100 ms later, through a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty name, an empty type or a non-empty destination means a drawer entry
                // routed by destination; anything else goes to the device screen. For example,
                // llAbout passes an empty array and "about", so ActivtyAbout opens. imgDvd passes
                // Common.dvd, "dvd" and "", so ActivitySelectTv opens when Common.dvd has entries.
                // A destination that matches none of the four tags starts nothing.
                if (name.length == 0 || type.equals("") || !destinationActivity.equals("")) {
                    if (destinationActivity.equals("theam")) {
                        startActivity(new Intent(ActivitySelectOption.this, ActivitySelectTheam.class));
                    } else if (destinationActivity.equals("remote")) {
                        startActivity(new Intent(ActivitySelectOption.this, ActivityRemoteAll.class));
                    } else if (destinationActivity.equals("privacy")) {
                        startActivity(new Intent(ActivitySelectOption.this, ActivityPrivacyPolicy.class));
                    } else if (destinationActivity.equals("about")) {
                        startActivity(new Intent(ActivitySelectOption.this, ActivtyAbout.class));
                    }
                } else {
                    Intent intent = new Intent(ActivitySelectOption.this, ActivitySelectTv.class);
                    // The array and the tag reach ActivitySelectTv as the extras "name" and
                    // "type".
                    intent.putExtra("name", name);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }

            }
        }, 100);
    }
    //ENDREGION

    //REGION | FACEBOOK INTERTITIAL |

    public void loadInterstitialAd(final String[] name, final String type, final String destinationActivity) {

        if (interstitialAd != null) {
            // The ad of an earlier tap has ended its chain by now.
            interstitialAd.destroy();
        }
        // A new Facebook ad for each tap, tied to this activity and to the interstitial key from
        // CommonUtilities.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Navigation waits until the user closes the shown ad.
                callHome(name, type, destinationActivity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // On any Facebook failure, the same arguments go to the AdMob fallback; the
                // loading dialog stays up until AdMob reports back.
                displayAdMobInAd(name, type, destinationActivity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // The dismissal is wrapped so that a failure to dismiss still lets the ad
                    // show.
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ad is shown as soon as it loads; closing it later triggers callHome.
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous: this method returns at once and the listener carries on from
        // there.
        interstitialAd.loadAd();
    }

    //ENDREGION

    //REGION | ADMOB |

    public void displayAdMobInAd(final String[] name, final String type, final String destinationActivity) {
        try {
            // A fresh AdMob ad replaces the static one on each fallback; exceptions while creating
            // it are only printed.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request registers the test device id from CommonUtilities.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        interstitial.loadAd(adRequest);

        // Attached right after loadAd is called; these callbacks finish the chain that the tap
        // started.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Navigation follows the closing of a shown AdMob ad, as on the Facebook path.
                callHome(name, type, destinationActivity);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On failure the dialog is dismissed and StartApp's auto interstitial is turned
                // on; callHome then runs outside this block, so the user still reaches the
                // destination with no ad.
                try {
                    loadingDialog.dismiss();
                    StartAppAd.enableAutoInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callHome(name, type, destinationActivity);
                Log.e("AM", "Add Error");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadingDialog.dismiss();
                Log.e("AM", "Add Loaded");
                // Shown through the static helper, which reads the static field set in
                // displayAdMobInAd.
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the AdMob ad only if it has loaded; any exception, including one from a null field, is
     * ignored.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }
    //ENDREGION

    public void moreApps() {
        // Opens the store's developer page through a plain ACTION_VIEW intent, without ads.
        String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
