/*
 * Shows one AV remote picture chosen by the value in column 1 of the first row from
 * DBManager.fetch(), and vibrates for 100 ms on each tap of it. It reuses the activity_remote_tv
 * layout, and only the drawable set differs. onCreate initializes the Facebook SDK, finds the
 * views, picks the picture, gets the vibrator and loads a small native ad.
 */
package com.brilevia.tvremote.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.helper.DBManager;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ActivityRemoteAv extends AppCompatActivity implements View.OnClickListener {

    ImageView imgRemote;
    DBManager dbManager;
    Vibrator vibrator;

    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_tv);
        // The Facebook SDK is initialized and app activation is logged before any ad request. The
        // test device id marks this device for test ads.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // init must come first, because setListener and the drawable selection both use the views
        // it finds.
        init();
        setListener();

        dbManager = new DBManager(this);
        dbManager.open();

        Cursor cursor = dbManager.fetch();
        cursor.moveToFirst();
        dbManager.close();
        // Column 1 of the first row selects the drawable. For example, "5" gives avtheamfive, and
        // any other value outside "1" to "5" falls back to avtheamone.
        Log.e("theamId", cursor.getString(1));

        if (cursor.getString(1).equals("1")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamone));
        } else if (cursor.getString(1).equals("2")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamtwo));
        } else if (cursor.getString(1).equals("3")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamthree));
        } else if (cursor.getString(1).equals("4")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamfour));
        } else if (cursor.getString(1).equals("5")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamfive));
        } else {
            imgRemote.setImageDrawable(getDrawable(R.drawable.avtheamone));
        }
        cursor.close();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SmallNativeAdds.NativeBannerAdd(this, nativeAddContainer);
    }

    private void setListener() {
        imgRemote.setOnClickListener(this);
    }

    private void init() {
        imgRemote = findViewById(R.id.imgRemote);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View v) {
// vibrator is assigned after this listener is set. Taps are only delivered on the main thread once
// onCreate has finished, so it is set by then.
vibrator.vibrate(100);
    }
}
