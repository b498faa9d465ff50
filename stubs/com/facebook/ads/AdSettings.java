/*
 * Stand-in for the Facebook SDK as this app uses it: no ad server is here, so nothing is sent or
 * shown.
 */
package com.facebook.ads;

public class AdSettings {

    /**
     * Ignores the hash; the SDK registers it.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
