/*
 * Static wrappers over one private preferences file, fetched from the application context on each
 * call. Writes use apply, so they are committed asynchronously. Reads fall back to fixed defaults
 * when a key is missing.
 */
package com.zenvotia.supplier.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvotia.supplier.MyApplication;

public class SharedPreferenceUtil {

    private static SharedPreferences getSp() {
        return MyApplication.getmContext().getSharedPreferences("zenvotia_supplier", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void SaveData(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void SaveData(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static String getStringData(String key) {
        // A missing string key reads as an empty string, not null.
        return getSp().getString(key, "");
    }

    public static int getIntData(String key) {
        // A missing int key reads as 0.
        return getSp().getInt(key, 0);
    }

    /*** isFirst：未保存过即首次打开 */
    public static boolean getBooleanData(String key) {
        // A missing boolean key reads as true, so a flag counts as set until false is stored.
        return getSp().getBoolean(key, true);
    }
}
