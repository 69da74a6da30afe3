/*
 * Wraps one private SharedPreferences file. Each instance is a thin handle built from an
 * application context. get picks the typed getter from the default value's runtime type, and put
 * picks the typed setter from the value's type, stores other objects as text, and removes the key
 * on null.
 */
package com.soltebex.txutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltebex.txutils.TxSdk;

/**
 * SharedPreferences读写，值的类型由默认值(get)或值(put)决定；put null删除该键
 */
public class PreferenceUtils {
    /**
     * Every instance reads and writes the same preferences file.
     */
    private static final String NAME = "tx_preferences";
    private final SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        // The application context is used so the wrapper never holds an activity.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        // A new wrapper on each call; all of them point at the same preferences file.
        return new PreferenceUtils(context);
    }

    /**
     * 使用TxSdk的上下文
     */
    public static PreferenceUtils getDefault() {
        return new PreferenceUtils(TxSdk.getInstance().getContext());
    }

    public Object get(String key, Object defaultValue) {
        // Example: get("count", 0) reads an int; a null or String default falls through to
        // getString. Any other default type fails the String cast with ClassCastException.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Null deletes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other objects are stored as their toString text, so a Double put here can be read
            // back only as a String.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply();
    }
}
