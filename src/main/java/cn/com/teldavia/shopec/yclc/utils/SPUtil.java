/*
 * Reads and writes the private preferences file "yclc_sp" through the application context. Writes
 * use apply, so they reach disk asynchronously.
 */
package cn.com.teldavia.shopec.yclc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.com.teldavia.shopec.yclc.app.MyApplication;

/**
 * SharedPreferences of the app; objects are kept as Gson JSON.
 */
public class SPUtil {
    private static final String NAME = "yclc_sp";

    private static SharedPreferences sp() {
        return MyApplication.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Any non-Boolean is stored as its String.valueOf text, e.g. 5 as "5" and null as
            // "null".
            sp().edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** A null object removes the key. */
    public static void setObject(String key, Object object) {
        if (object == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, new Gson().toJson(object)).apply();
        }
    }

    public static <T> T getObject(String key, Class<T> cls) {
        String json = sp().getString(key, null);
        // A missing key gives null; otherwise the stored JSON is parsed into cls.
        return json == null ? null : new Gson().fromJson(json, cls);
    }
}
