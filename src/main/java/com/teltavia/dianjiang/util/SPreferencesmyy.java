/*
 * Writes and reads single values in one private preferences file. On write, the value's runtime
 * type picks the typed putter; on read, the default's runtime type picks the getter. So a key must
 * be read with a default of the same type it was written with.
 */
package com.teltavia.dianjiang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能：SharedPreferences存取，类型由缺省值或存入的值决定
 */
public class SPreferencesmyy {

    private static final String FILE_NAME = "dianjiang_data";

    public static void setData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Every other type is stored as text. For example, a Long 5L becomes "5" and a null
            // value becomes "null", so it reads back only as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        // A default that is neither Boolean nor Integer takes this path, so it must be a String or
        // null, or the cast throws ClassCastException.
        return sp.getString(key, (String) defValue);
    }
}
