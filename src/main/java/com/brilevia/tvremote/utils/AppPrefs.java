/*
 * Opens the private preferences file named tvremote_prefs and keeps the handle in a field for this
 * object's lifetime.
 */
package com.brilevia.tvremote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class AppPrefs {
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("tvremote_prefs", Context.MODE_PRIVATE);
    }
}
