/*
 * Reads and writes typed values in the app's default SharedPreferences, one key per call; each
 * getter returns the given default when the key is absent, and each setter writes synchronously
 * through commit().
 */
package com.bratalix.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values kept in the default SharedPreferences.
 */
public class PreferenceUtils {

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // commit() writes to disk before returning, so these setters block the calling thread; a
        // key saved with one type makes a getter of another type throw ClassCastException.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void setPrefInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    public static void setPrefLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * Removes the key from the given preferences.
     */
    public static void removeKey(Context context, SharedPreferences preferences, String key) {
        // Unlike the other methods, this one edits the preferences passed in rather than the
        // default ones, and the context goes unused.
        preferences.edit().remove(key).commit();
    }
}
