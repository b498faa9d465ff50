/*
 * Stand-in for the Facebook SDK as this app uses it: no ad server is here, so nothing is sent or
 * shown.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    /**
     * Does nothing here; the SDK initializes itself.
     */
    public static void sdkInitialize(Context context) {
    }
}
