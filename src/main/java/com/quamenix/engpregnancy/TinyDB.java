/*
 * Stores and reads boolean, int and long values in the default SharedPreferences, keyed by string.
 */
package com.quamenix.engpregnancy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's default SharedPreferences; absent keys read as 0 or false.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        // The application context is kept instead of the given one, so this object can outlive the
        // activity that created it.
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // Each put opens its own editor, and apply writes to memory at once and to disk in the
        // background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
