/*
 * Holds one preferences file behind a shared instance: init must run before getInstance, which
 * returns null until then, and values are stored by their runtime type.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 单例，按值的类型存取；ObtainSharedData 通过它读写。
 */
public class SharedPreferencesManager {
    /**
     * 未指定文件名时用的默认文件名
     */
    public static final String DEFAULT_FILE_NAME = "shared_data";
    private static SharedPreferencesManager instance;
    private final SharedPreferences sp;

    private SharedPreferencesManager(Context context, String fileName) {
        // A null file name falls back to DEFAULT_FILE_NAME.
        sp = context.getSharedPreferences(fileName == null ? DEFAULT_FILE_NAME : fileName, Context.MODE_PRIVATE);
    }

    public static void init(Context context, String fileName) {
        instance = new SharedPreferencesManager(context, fileName);
    }

    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Integer, Boolean, Float and Long use their native setters; any other type, Double
        // included, is stored as its toString string.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    //没有存过时返回默认值
    public Object getData(String key, Object defaultObject) {
        // Reading through getAll returns whatever type was stored, ignoring the default's type.
        // Example: 5 stored as an Integer with "" as default returns Integer 5.
        Object value = sp.getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public void removeContenBykey(String key) {
        sp.edit().remove(key).apply();
    }

    public void removeClear() {
        // Removes every key in this file, not just the ones this class wrote.
        sp.edit().clear().apply();
    }
}
