/*
 * Shows the privacy layout with a native ad and a banner ad, after starting the Facebook SDK and
 * registering the test device.
 */
package com.brilevia.tvremote.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brilevia.tvremote.R;
import com.brilevia.tvremote.utils.BannerAds;
import com.brilevia.tvremote.utils.BigNativeAdds;
import com.brilevia.tvremote.utils.CommonUtilities;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class ActivityPrivacyPolicy extends AppCompatActivity {
    RelativeLayout bannerAddContainer;
    FrameLayout nativeAddContainer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        setContentView(R.layout.activity_privacy);
        // init binds the two containers, so it must run after setContentView and before the ad
        // helpers use them.
        init();

        // Uses BigNativeAdds, which takes no image view, unlike the animated helper in the other
        // screens.
        BigNativeAdds.NativeBannerAdd(ActivityPrivacyPolicy.this, nativeAddContainer);
        BannerAds.BannerAdds(ActivityPrivacyPolicy.this,bannerAddContainer);
    }
    private void init() {
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        bannerAddContainer = findViewById(R.id.bannerAddContainer);
    }
}
