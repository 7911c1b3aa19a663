package com.quamenix.engpregnancy.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The forum's local strings: the signed-in user's name, email and picture (dp), and the messaging
 * token.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("forum_user", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
