/*
 * Loads a 100-high native banner, using the native key, into the given frame. It goes through the
 * shared loader with no image to show.
 */
package com.brilevia.tvremote.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.NativeBannerAdView;

/**
 * Small native banner.
 */
public class SmallNativeAdds {

    public static void NativeBannerAdd(Activity activity, FrameLayout nativeAddContainer) {
        BigNativeAddWithAnimation.load(activity, CommonUtilities.BG_Native_KEY, nativeAddContainer,
                NativeBannerAdView.Type.HEIGHT_100, null);
    }
}
