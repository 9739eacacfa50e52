package com.cylara.nhphr.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes string values in a named SharedPreferences file (the app uses "NhpInfo").
 */
public class SharedPrefsUtils {

    public static String getSharedPrefString(Context context, String prefsName, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static void setSharedPrefString(Context context, String prefsName, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }
}
