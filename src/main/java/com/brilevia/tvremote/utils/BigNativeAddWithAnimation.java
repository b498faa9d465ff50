/*
 * Holds the one ad-loading routine that all the banner helpers share. load builds a NativeBannerAd
 * for a placement id, attaches a listener and starts the request. The listener runs later, on
 * success or error. On success it fills the container with the rendered view and shows and spins
 * the optional imgFree image. NativeBannerAdd here is the only caller that passes an image.
 */
package com.brilevia.tvremote.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilevia.tvremote.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Big native banner; imgFree shows and turns while an ad shows.
 */
public class BigNativeAddWithAnimation {

    /**
     * Loads a 120-high banner using the native key, with imgFree as the image to show and spin.
     */
    public static void NativeBannerAdd(Activity activity, FrameLayout nativeAddContainer, ImageView imgFree) {
        load(activity, CommonUtilities.BG_Native_KEY, nativeAddContainer, NativeBannerAdView.Type.HEIGHT_120, imgFree);
    }

    /**
     * Requests the ad; once it loads its view goes into the container. On an error the container
     * stays empty and imgFree, where there is one, hidden.
     */
    static void load(final Activity activity, String placementId, final ViewGroup container,
                     final NativeBannerAdView.Type type, final ImageView imgFree) {
        // Declared final so the anonymous listener can render this same ad object once it loads.
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, placementId);
        nativeBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (imgFree != null) {
                    imgFree.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first means the container holds only the new ad, even if it already had
                // a view.
                container.removeAllViews();
                container.addView(NativeBannerAdView.render(activity, nativeBannerAd, type));
                if (imgFree != null) {
                    imgFree.setVisibility(View.VISIBLE);
                    // Starts the rotation animation resource each time an ad loads.
                    imgFree.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotation));
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is set before this call so that the load's callbacks reach it.
        nativeBannerAd.loadAd();
    }
}
