/*
 * Stand-in for the StartApp SDK as this app uses it: no ad server is here, so nothing is shown.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void enableAutoInterstitial() {
    }
}
