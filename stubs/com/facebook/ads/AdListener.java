/*
 * Stand-in for the Facebook SDK as this app uses it: no ad server is here, so nothing is sent or
 * shown.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
