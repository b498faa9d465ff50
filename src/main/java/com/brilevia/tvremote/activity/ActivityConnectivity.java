/*
 * Shows a connecting screen for the remote named in the launching intent, then saves that remote
 * and opens the control screen for its device type. onCreate binds the views and fills the header
 * and device image from the "remote_name" and "type" extras. It then runs a timed spinner and
 * loads the native and banner ads. A tap on llConnecting stores a RemoteDetail through DBManager.
 * Online, it shows loadingDialog and tries a Facebook interstitial, falls back to an AdMob one on
 * error, and calls callHome when the ad closes or fails; offline, it calls callHome at once.
 */
package com.brilevia.tvremote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.model.RemoteDetail;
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
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The view fields are bound in init and the text fields in setHeaderName, both from onCreate; cd
 * is replaced on each tap and the two interstitials on each ad load.
 */
public class ActivityConnectivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout llConnecting, llConnectingDevice;
    /**
     * Both come from the intent extras; type is later passed as a parameter along the whole ad
     * chain to choose the target screen.
     */
    String name, type;
    TextView txtHeader;
    AlertDialog loadingDialog;
    ImageView imgBack, imgFree, imgDest;
    FrameLayout nativeAddContainer;
    RelativeLayout bannerAddContainer;

    AVLoadingIndicatorView loadingView;
    DBManager dbManager;

    ConnectionDetector cd;

    /**
     * Facebook interstitial, replaced on every networked tap; onDestroy destroys the current one.
     */
    com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * AdMob fallback, static so the static displayInterstitial can reach it; set by
     * displayAdMobInAd and cleared in onDestroy.
     */
    private static InterstitialAd interstitial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: init() binds the views that setHeaderName() and setTypeImage() write to,
        // and setHeaderName() reads "type", which setTypeImage() uses next.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connenctive);
        // The Facebook SDK is initialised and the test device registered before any ad helper
        // below requests an ad.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        dbManager = new DBManager(this);

        init();
        setHeaderName();
        setTypeImage();
        setListener();
        // startLoading only posts a delayed task, so onCreate carries on at once to the ad
        // helpers.
        startLoading();

        BigNativeAddWithAnimation.NativeBannerAdd(ActivityConnectivity.this, nativeAddContainer, imgFree);
        BannerAds.BannerAdds(ActivityConnectivity.this, bannerAddContainer);
        // loadingDialog is built here, before any click can reach onClick, which shows it.
        loadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads hold this activity; they go with it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitial = null;
    }

    /**
     * Must run before every other helper, since each of them uses the fields bound here from
     * activity_connenctive.
     */
    private void init() {
        llConnecting = findViewById(R.id.llConnecting);
        llConnectingDevice = findViewById(R.id.llConnectingDevice);
        loadingView = findViewById(R.id.loadingView);
        imgBack = findViewById(R.id.imgBack);
        imgDest = findViewById(R.id.imgDest);
        txtHeader = findViewById(R.id.txtHeader);
        imgFree = findViewById(R.id.imgFree);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }

    private void setHeaderName() {
        // The "type" extra is expected to be present. setTypeImage() and onClick call equals on it
        // directly.
        name = getIntent().getStringExtra("remote_name");
        type = getIntent().getStringExtra("type");
        txtHeader.setText(name);
    }

    /**
     * Only the back arrow and llConnecting are wired; both go to onClick, which tells them apart
     * by view id.
     */
    private void setListener() {
        imgBack.setOnClickListener(this);
        llConnecting.setOnClickListener(this);
    }

    /**
     * The spinner runs for 5000 ms. Then llConnecting is shown and animated in over 2000 ms while
     * llConnectingDevice fades out over the same 2000 ms.
     */
    private void startLoading() {
        loadingView.show();
        // A Handler built with no Looper uses the calling thread's, so this task runs on the UI
        // thread once the 5000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();
                llConnecting.setVisibility(View.VISIBLE);

                ViewAnimator viewAnimator = new ViewAnimator();
                // Both animations run at the same time, so llConnecting slides in while
                // llConnectingDevice fades away.
                viewAnimator.addAnimationBuilder(llConnecting).duration(2000).newsPaper().start();
                viewAnimator.addAnimationBuilder(llConnectingDevice).duration(2000).fadeOut().start();
            }
        }, 5000);
    }

    /**
     * Builds the dialog once without showing it; its indicator is started here, so it is already
     * spinning whenever onClick shows the dialog.
     */
    private void loadingDialog() {
        View loadingDialogView = LayoutInflater.from(ActivityConnectivity.this).inflate(R.layout.dialog_layout, null);
        loadingDialog = new AlertDialog.Builder(ActivityConnectivity.this).create();
        loadingDialog.setView(loadingDialogView);
        // This local shadows the field, so the field loadingView keeps the main layout's indicator
        // that startLoading hides.
        AVLoadingIndicatorView loadingView = loadingDialogView.findViewById(R.id.loadingView);
        loadingView.show();
    }

    /**
     * Maps type to a background drawable, for example "dvd" to R.drawable.dvd; a type outside the
     * seven listed leaves imgDest as the layout set it.
     */
    private void setTypeImage() {
        if (type.equals("tv")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.bgtv));
        } else if (type.equals("box")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.box));

        } else if (type.equals("av")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.av));

        } else if (type.equals("ac")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.ac));

        } else if (type.equals("dvd")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.dvd));

        } else if (type.equals("pro")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.pro));

        } else if (type.equals("camera")) {
            imgDest.setBackgroundDrawable(getDrawable(R.drawable.camera));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // The remote is saved before the type check, so a type outside the seven is still
            // stored but leads to no screen.
            case R.id.llConnecting:
                dbManager.open();
                dbManager.addRemote(new RemoteDetail(type, name));
                // Each of the seven branches runs the same steps with its own type: online, show
                // loadingDialog and start the ad chain, which later calls callHome; offline, go
                // straight to callHome. An exception from the connection check or ad set-up is
                // printed, and the tap then does nothing more.
                if (type.equals("tv")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("box")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("av")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (type.equals("ac")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("dvd")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("pro")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type.equals("camera")) {
                    try {
                        cd = new ConnectionDetector(ActivityConnectivity.this);
                        if (cd.isConnectingToInternet()) {
                            loadingDialog.show();
                            loadInterstitialAd(type);
                        } else {
                            callHome(type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Starts the remote screen matching type after 100 ms on the UI thread, without finishing this
     * activity; an unknown type starts nothing.
     */
    public void callHome(final String type) {
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (type.equals("tv")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteTv.class));
                        } else if (type.equals("box")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteBox.class));
                        } else if (type.equals("av")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteAv.class));
                        } else if (type.equals("ac")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteAc.class));
                        } else if (type.equals("dvd")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteDvd.class));
                        } else if (type.equals("pro")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteProjector.class));
                        } else if (type.equals("camera")) {
                            startActivity(new Intent(ActivityConnectivity.this, ActivityRemoteCamera.class));
                        }
                    }
                }, 100);
    }

    public void loadInterstitialAd(final String type) {
        if (interstitialAd != null) {
            // The ad of an earlier tap has ended its chain by now.
            interstitialAd.destroy();
        }
        // The listener below drives the chain: a loaded ad is shown and navigation waits for its
        // dismissal, while a load error hands over to AdMob.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Navigation happens only after the user closes the Facebook ad.
                callHome(type);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // loadingDialog stays visible here. The AdMob listener dismisses it on load or on
                // failure.
                displayAdMobInAd(type);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    // The dialog goes before the ad is shown; if dismissing throws, the error is
                    // printed and the ad is shown anyway.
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

        // Loading is asynchronous; this method returns at once and the listener callbacks carry
        // the flow on.
        interstitialAd.loadAd();
    }

    /**
     * Second step of the chain, called in this class only from the Facebook onError callback; each
     * call builds a fresh AdMob interstitial in the static field.
     */
    public void displayAdMobInAd(final String type) {
        try {
            interstitial = new InterstitialAd(ActivityConnectivity.this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request registers the AdMob test device from CommonUtilities before loading.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(CommonUtilities.TestDeviceID)
                .build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome(type);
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
                callHome(type);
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
     * Static, so it works through the static interstitial field; it shows the ad only when AdMob
     * reports it loaded, and it drops any exception without logging.
     */
    public static void displayInterstitial() {
        try {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception ex) {

        }

    }
}
