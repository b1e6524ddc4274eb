/*
 * Keeps simple settings in one private SharedPreferences file, choosing the typed put or get from
 * the value's runtime type. put and get must agree on the type, since a key written as one type
 * and read as another throws in the typed getter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: typed values in the SharedPreferences file "app_settings".
 */
public final class SettingsStore {

    private static final String FILE = "app_settings";

    private SettingsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so any context of the app reaches the same file.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Long or Float value under key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString text: 1.5d becomes "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply changes memory at once and writes to disk in the background, without reporting
        // errors.
        editor.apply();
    }

    /** Reads key with the type of defaultValue, or defaultValue when it is not stored. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        // contains is checked first, so a missing key returns defaultValue as given, even null.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, (String) defaultValue);
    }
}
