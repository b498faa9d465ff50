/*
 * Shows a rotating shadow image, native and banner ads, and a start button that leads to
 * ActivitySelectOption. A tap on imgStart checks the network. Online, it shows loadingDialog and
 * tries a Facebook interstitial, falls back to AdMob on error, and runs callHome when the ad is
 * dismissed, closed or fails to load; offline, it runs callHome at once. The back key opens an
 * exit dialog with its own native ad instead of leaving at once.
 */
package com.brilevia.tvremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.BannerAds;
import com.brilevia.tvremote.utils.BigNativeAddWithAnimation;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.ConnectionDetector;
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

public class ActivityMain extends AppCompatActivity implements View.OnClickListener {
    ImageView imgStart, imgShadow, imgFree;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;

    AVLoadingIndicatorView loadingView;
    /**
     * Built once in loadingDialog and shown on each networked tap; the ad callback that ends the
     * wait dismisses it.
     */
    AlertDialog loadingDialog;

    ConnectionDetector cd;

    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Static so displayInterstitial can reach it; replaced on each AdMob fallback.
     */
    private static InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ad SDK set-up comes before the ad helpers at the end of onCreate.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // init must come first, because setAnimation, setListener and the ad helpers use the views
        // it binds.
        init();
        setAnimation();
        setListener();

        BigNativeAddWithAnimation.NativeBannerAdd(ActivityMain.this, nativeAddContainer, imgFree);
        BannerAds.BannerAdds(ActivityMain.this, bannerAddContainer);
        // Runs after init bound the layout's loadingView, and rebinds that field to the dialog's
        // indicator.
        loadingDialog();

    }

    private void init() {
        imgShadow = findViewById(R.id.imgShadow);
        imgStart = findViewById(R.id.imgStart);
        imgFree = findViewById(R.id.imgFree);
        loadingView = findViewById(R.id.loadingView);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }

    private void setListener() {
        imgStart.setOnClickListener(this);
    }

    /**
     * Starts the rotation from R.anim.rotation on imgShadow once, at creation.
     */
    private void setAnimation() {
        Animation aniRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation);
        imgShadow.startAnimation(aniRotate);
    }

    private void loadingDialog() {
        View loadingDialogView = LayoutInflater.from(ActivityMain.this).inflate(R.layout.dialog_layout, null);
        loadingDialog = new AlertDialog.Builder(ActivityMain.this).create();
        loadingDialog.setView(loadingDialogView);
        loadingView = loadingDialogView.findViewById(R.id.loadingView);
    }

    @Override
    public void onClick(View v) {
        // An exception from the connection check or ad set-up is printed, and the tap then ends
        // without navigation.
        try {
            cd = new ConnectionDetector(ActivityMain.this);
            if (cd.isConnectingToInternet()) {
                // loadingView now refers to the indicator inside loadingDialog, so this starts the
                // dialog's spinner, not the one in the main layout.
                loadingView.show();
                loadingDialog.show();
               loadInterstitialAd( );
            } else {
                callHome();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ActivitySelectOption after 100 ms on the UI thread without finishing this activity;
     * every ad outcome and the offline path end here.
     */
    public void callHome() {
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        startActivity(new Intent(ActivityMain.this, ActivitySelectOption.class));
                    }
                }, 100);
    }

    /**
     * A new Facebook interstitial replaces the field on each call; a loaded ad is shown at once
     * and navigation waits for its dismissal, while a load error hands over to displayAdMobInAd.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                callHome();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // The dialog goes before the ad is shown; if dismissing throws, the error is
                    // printed and the ad still shows.
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

        interstitialAd.loadAd();
    }

    /**
     * Fallback reached from the Facebook onError; builds an AdMob interstitial, registers the test
     * device in the request, and loads it.
     */
    public void displayAdMobInAd() {

        try {
            interstitial = new InterstitialAd(ActivityMain.this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                try {
                    loadingDialog.dismiss();
                    StartAppAd.enableAutoInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callHome();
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
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Shows the AdMob ad only if it reports loaded; any exception is swallowed.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onBackPressed() {
        exitDialog();
    }

    /**
     * Each back press inflates a new dialog and requests a new native ad for it; Yes finishes the
     * activity, No only dismisses the dialog.
     */
    private void exitDialog() {
        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.custom_exit_dialog, null);

        Button btnYes = alertDialogView.findViewById(R.id.btnYes);
        Button btnNo = alertDialogView.findViewById(R.id.btnNo);
        FrameLayout nativeAddContainer = alertDialogView.findViewById(R.id.nativeAddContainer);
        ImageView imgFree = alertDialogView.findViewById(R.id.imgFree);

        BigNativeAddWithAnimation.NativeBannerAdd(ActivityMain.this, nativeAddContainer, imgFree);

        // Final so the No listener can dismiss it.
        final AlertDialog exitDialog = new AlertDialog.Builder(ActivityMain.this).create();
        exitDialog.setView(alertDialogView);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }
}
