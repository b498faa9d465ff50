/*
 * Shows the about layout after setting up Facebook analytics and the ad test device, then fills
 * nativeAddContainer with a small native banner ad.
 */
package com.brilevia.tvremote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.brilevia.tvremote.utils.SmallNativeAdds;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ActivtyAbout extends AppCompatActivity {
    FrameLayout nativeAddContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(ActivtyAbout.this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


        // The container must be looked up before the ad call, which places the banner inside it.
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        SmallNativeAdds.NativeBannerAdd(ActivtyAbout.this,nativeAddContainer);

    }
}
