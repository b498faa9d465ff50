/*
 * Stand-in for the StartApp SDK as this app uses it: no ad server is here, so nothing is shown.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Ignores all its arguments.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
