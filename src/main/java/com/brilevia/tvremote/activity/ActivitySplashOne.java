/*
 * Second splash screen, which tries to show an interstitial before opening ActivityMain. onCreate
 * initialises StartApp, Facebook analytics and the ad test device. With a connection it loads a
 * Facebook interstitial and falls back to AdMob on error; closing either ad, or an AdMob load
 * failure, leads to callHome. Without a connection callHome runs at once. callHome waits 100 ms,
 * starts ActivityMain and finishes. onDestroy releases the Facebook ad and clears the static AdMob
 * reference.
 */
package com.brilevia.tvremote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.brilevia.tvremote.R;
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
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ActivitySplashOne extends Activity {

    ConnectionDetector cd;
    /**
     * Static so that the static displayInterstitial can reach it. onDestroy sets it to null.
     */
    private static InterstitialAd interstitial;
    com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartAppSDK.init(this, CommonUtilities.startAppKey, true);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(ActivitySplashOne.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        try {
            cd = new ConnectionDetector(ActivitySplashOne.this);
            if (cd.isConnectingToInternet()) {
                loadInterstitialAd();
            } else {
                callHome();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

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

    public void callHome() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(ActivitySplashOne.this, ActivityMain.class));
                finish();
            }
        }, 100);

    }

    public void loadInterstitialAd() {
        interstitialAd = new
                com.facebook.ads.InterstitialAd(this, CommonUtilities.BG_Intertitial_KEY);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // ActivityMain opens only after the user dismisses a shown Facebook ad.
                callHome();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", adError.getErrorMessage() + "");
                // A Facebook failure hands over to AdMob, so the app moves on only once the AdMob
                // ad closes or fails.
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad is shown as soon as it loads, and the splash layout stays on screen until
                // then.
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


    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                callHome();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                try {
                    // When no AdMob ad is available, the StartApp splash is disabled and
                    // ActivityMain opens directly.
                    StartAppAd.disableSplash();
                } catch (Exception ex) {
                    ex.printStackTrace();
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
                Log.e("AM", "Add Loaded");
                // Closing the shown ad fires onAdClosed, which leads on to ActivityMain.
                displayInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public static void displayInterstitial() {
        try {
            // Shows only a loaded ad. A null interstitial throws inside the try and is ignored, so
            // nothing shows and callHome is not reached from here.
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        } catch (Exception e) {

        }
    }

}
