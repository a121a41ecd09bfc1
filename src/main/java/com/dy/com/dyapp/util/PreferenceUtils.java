/*
 * Wraps one private SharedPreferences file. getValue and putValue pick the typed getter or putter
 * from the runtime type of the value they are given. The login user goes through the same path as
 * a JSON string under LOGIN_USER.
 */
package com.dy.com.dyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dy.com.dyapp.download.GsonUtils;
import com.dy.com.dyapp.mainapp.bean.my.LoginBean;

/**
 * The app's settings in one SharedPreferences file. getValue returns a value of the type of the
 * default it is given; the login user is kept as Gson JSON.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "dyapp_prefs";
    private static final String LOGIN_USER = "LOGIN_USER_BEAN";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // The default's class decides the read: getValue(ctx, k, 0) returns an Integer, so a long
        // must be read with 0L; a stored value of another type makes SharedPreferences throw
        // ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Null, String and any other type fall through to getString, with a non-string default
        // turned into its toString text.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // Null removes the key, which is how saveLoginUser(null) forgets the user; apply below
            // writes to disk in the background.
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Saves the signed-in user; null forgets it.
     */
    public static void saveLoginUser(Context context, LoginBean user) {
        putValue(context, LOGIN_USER, user == null ? null : GsonUtils.getGson().toJson(user));
    }

    /**
     * The saved user as a LoginBean, or null when none is saved.
     */
    public static Object getLoginUser(Context context) {
        // The empty default forces the String branch, so the cast holds, and a missing key gives
        // "" and therefore null.
        String json = (String) getValue(context, LOGIN_USER, "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GsonUtils.fromJson2(json, LoginBean.class);
    }
}
