/*
 * String constants for ad ids. The banner helpers pass BG_Banner_KEY as the placement id for the
 * foot banner and BG_Native_KEY for both native banner sizes.
 */
package com.brilevia.tvremote.utils;

/**
 * Ad ids and keys. Placeholders only: the ad services here are stand-ins that take any id.
 */
public class CommonUtilities {
    public static final String TestDeviceFB = "TEST_DEVICE_HASH";
    public static final String TestDeviceID = "TEST_DEVICE_ID";
    public static final String startAppKey = "STARTAPP_APP_ID";
    public static final String BG_Intertitial_KEY = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String BG_Banner_KEY = "FB_BANNER_PLACEMENT_ID";
    public static final String BG_Native_KEY = "FB_NATIVE_BANNER_PLACEMENT_ID";
    public static final String AM_INTERTITIAL = "ADMOB_INTERSTITIAL_UNIT_ID";
}
