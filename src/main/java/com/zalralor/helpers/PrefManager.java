/*
 * Reads and writes booleans in the app's default shared preferences.
 */
package com.zalralor.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalralor.framework.MoroApplication;

public class PrefManager {
    /**
     * Bound when constructed, so MoroApplication must have run onCreate first.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MoroApplication.getContext());

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
