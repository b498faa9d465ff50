/*
 * Shows the camera remote layout, with no database lookup, and vibrates for 100 ms when the power
 * image is tapped. It also loads a small native ad into its container.
 */
package com.brilevia.tvremote.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ActivityRemoteCamera extends AppCompatActivity implements View.OnClickListener {

    ImageView imgPower;
    Vibrator vibrator;

    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_remote);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        // init must run before setListener, which attaches this activity as the power image's
        // click listener.
        init();
        setListener();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SmallNativeAdds.NativeBannerAdd(this, nativeAddContainer);
    }

    private void setListener() {
        imgPower.setOnClickListener(this);
    }

    private void init() {
        imgPower = findViewById(R.id.imgPower);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
    }

    @Override
    public void onClick(View v) {
        // The vibrator is assigned at the end of onCreate, before any tap can be delivered on the
        // main thread.
        vibrator.vibrate(100);
    }
}
