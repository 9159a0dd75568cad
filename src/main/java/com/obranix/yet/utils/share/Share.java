/*
 * Stores and reads single values in one app-private preferences file named by NAME, with one
 * static save/get pair per type. Every method opens that file from the passed context, so a null
 * context turns a save into a no-op and a read into its default: empty string, 0, 0.0 or false.
 * Saves go through apply, which updates the in-memory copy at once and writes to disk in the
 * background, so a get right after a save already sees the new value.
 */
package com.obranix.yet.utils.share;

import android.content.Context;
import android.content.SharedPreferences;

public class Share {
    /**
     * Shared by every method, so one key names one value across all types; reading a key with the
     * getter of another type makes SharedPreferences throw ClassCastException.
     */
    public static final String NAME = "cacheFile";

    public static void saveString(String key, String mValue, Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sp.edit().putString(key, mValue).apply();
        }
    }

    public static String getString(String key, Context context) {
        // Also returned for a missing key, so an absent entry and a stored empty string look the
        // same to the caller.
        String mValue = "";
        if (context != null) {
            SharedPreferences mSpf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            mValue = mSpf.getString(key, "");
        }
        return mValue;
    }


    public static void saveInt(String key, int mValue, Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sp.edit().putInt(key, mValue).apply();
        }
    }

    public static int getInt(String key, Context context) {
        int mValue = 0;
        if (context != null) {
            SharedPreferences mSpf = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            mValue = mSpf.getInt(key, 0);
        }
        return mValue;
    }


    /**
     * description:读取浮点数
     */
    public static double getFloat(String key, Context context) {
        double mValue = 0;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            // The stored float is widened to double, so a saved 0.1f comes back as
            // 0.10000000149011612 rather than 0.1.
            mValue = sp.getFloat(key, 0f);
        }
        return mValue;
    }

    /**
     * description:保存浮点数
     */
    public static void saveFloat(String key, float value, Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sp.edit().putFloat(key, value).apply();
        }
    }

    /**
     * description:保存长整数
     */
    public static void saveLong(String key, long value, Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            sp.edit().putLong(key, value).apply();
        }
    }

    /**
     * description:读取长整数
     */
    public static long getLong(String key, Context context) {
        long mValue = 0;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            mValue = sp.getLong(key, 0l);
        }
        return mValue;
    }

    /**
     * description:存布尔值
     */
    public static void saveBoolean(String key, Boolean value, Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            // putBoolean takes a primitive, so value must not be null or unboxing throws.
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * description:取布尔值
     */
    public static Boolean getBoolean(String key, Context context) {
        Boolean mValue = false;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
            mValue = sp.getBoolean(key, false);
        }
        return mValue;
    }
}
