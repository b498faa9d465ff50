/*
 * Stand-in for Google AdMob as this app uses it: no ad server is here, so every load answers
 * "no fill", posted to the main looper, and nothing is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
