/*
 * Shows a DVD-player remote as one image and gives a short vibration on each tap of that image.
 * The artwork follows the theme id stored in the local database. onCreate does all the setup in
 * order: layout, Facebook SDK and event logging, view lookup, click listener, theme lookup,
 * vibrator, and then a native banner ad in nativeAddContainer. onClick relies on the vibrator
 * field that onCreate sets.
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

public class ActivityRemoteDvd extends AppCompatActivity implements View.OnClickListener {

    Vibrator vibrator;
    ImageView imgRemote;
    FrameLayout nativeAddContainer;
    DBManager dbManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same layout as the TV and projector remotes; init finds imgRemote and
        // nativeAddContainer in it.
        setContentView(R.layout.activity_remote_tv);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // init must run before setListener, because setListener registers on imgRemote.
        init();
        setListener();
        dbManager = new DBManager(this);
        dbManager.open();
        Cursor cursor = dbManager.fetch();
        // Moves to the first row returned by fetch; column 1 of that row holds the theme id
        // compared below.
        cursor.moveToFirst();
        dbManager.close();
        Log.e("theamId", cursor.getString(1));

        // Maps ids "1" to "5" to the five DVD drawables. For example, "3" gives dvdtheamthree, and
        // any other id, such as "9", falls back to dvdtheamone.
        if (cursor.getString(1).equals("1")) {
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamone));
        } else if (cursor.getString(1).equals("2")){
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamtwo));
        }else if (cursor.getString(1).equals("3")){
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamthree));
        }else if (cursor.getString(1).equals("4")){
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamfour));
        }else if (cursor.getString(1).equals("5")){
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamfive));
        }else{
            imgRemote.setImageDrawable(getDrawable(R.drawable.dvdtheamone));
        }
        cursor.close();

        // Set after the view setup; onClick reads this field on every tap.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        SmallNativeAdds.NativeBannerAdd(ActivityRemoteDvd.this, nativeAddContainer);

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
        // Vibrates for 100 milliseconds; the tap does nothing else.
        vibrator.vibrate(100);
    }
}
