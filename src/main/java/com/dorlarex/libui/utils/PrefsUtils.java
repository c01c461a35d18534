/*
 * Reads and writes the app's settings in one private SharedPreferences file named by PREFS_NAME.
 * Every typed putter goes through put, which picks the editor method from the value's runtime type
 * and saves with apply. The getters read straight from the same file and return a default when a
 * key is missing.
 */
package com.dorlarex.libui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public final class PrefsUtils {

    private static final String PREFS_NAME = "libui_prefs";

    private PrefsUtils() {

    }

    /**
     * The file is fetched again on each call and no reference is kept, so passing a short-lived
     * activity as the Context holds nothing after the call.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean, Integer or Float as that type, anything else as its string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type lands here as text. A null value is stored as "null", and a Long such
            // as 5L is stored as "5" rather than as a number.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this call already sees the new value.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * This getter takes no default, so a missing key reads as 0.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        put(context, key, value);
    }
}
