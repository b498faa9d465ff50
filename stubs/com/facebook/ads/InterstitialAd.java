/*
 * Stand-in for the Facebook SDK as this app uses it: no ad server is here, so nothing is sent or
 * shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    /**
     * Both arguments are ignored here.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
