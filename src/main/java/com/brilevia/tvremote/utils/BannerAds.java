/*
 * Loads a 50-high native banner, using the banner key, into the given layout. It goes through the
 * shared loader and passes no image to spin.
 */
package com.brilevia.tvremote.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAdView;

/**
 * Banner at the foot of a screen.
 */
public class BannerAds {

    public static void BannerAdds(Activity activity, RelativeLayout bannerAddContainer) {
        BigNativeAddWithAnimation.load(activity, CommonUtilities.BG_Banner_KEY, bannerAddContainer,
                NativeBannerAdView.Type.HEIGHT_50, null);
    }
}
