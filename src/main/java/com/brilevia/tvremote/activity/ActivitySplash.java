/*
 * First splash screen. It sets up Facebook analytics and the ad test device, then after 500 ms
 * opens ActivitySplashOne and finishes itself.
 */
package com.brilevia.tvremote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.AppPrefs;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.ConnectionDetector;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ActivitySplash extends Activity {
    private static final String TAG_REQUEST = "MY_TAG";
    public static String name = "";
    public static String text;
    AppPrefs objPref;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(ActivitySplash.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        objPref = new AppPrefs(ActivitySplash.this);
        cd = new ConnectionDetector(ActivitySplash.this);
        try {
            // Both branches call callHome, so the connection result never changes the path. Only
            // an exception from the check stops it: the catch prints it and this screen stays
            // open.
            if (cd.isConnectingToInternet()) {
                callHome();
            } else {
                callHome();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void callHome() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(ActivitySplash.this, ActivitySplashOne.class));
                // Finishing removes this splash, so Back from the next screen does not return
                // here.
                finish();
            }
        }, 500);

    }

}
