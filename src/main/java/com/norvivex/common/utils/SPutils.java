/*
 * Persists single primitive values in private SharedPreferences, using one preferences file per
 * key. Each setter opens the file named after the key, writes the value under that same key and
 * commits it; the matching getter reads it back or returns the given default. LanguageUtils reads
 * its language choice through getString.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPutils {
    public static void setBoolean(Context context, String key, boolean values) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, values);
        // commit blocks the calling thread until the write finishes; its success result is ignored
        // here.
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defv) {

        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Reading a key that was stored with another type, for example through setString, throws
        // ClassCastException instead of returning defv.
        return settings.getBoolean(key, defv);
    }

    public static void setString(Context context, String name, String values) {

        SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, values);
        editor.commit();
    }

    public static String getString(Context context, String key, String defv) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return settings.getString(key, defv);
    }


    public static void setInt(Context context, String name, int values) {
        SharedPreferences settings = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, values);
        editor.commit();
    }

    public static int getInt(Context context, String key, int defv) {
        SharedPreferences settings = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return settings.getInt(key, defv);
    }



}
