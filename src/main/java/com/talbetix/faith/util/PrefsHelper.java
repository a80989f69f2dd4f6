/*
 * Reads and writes typed values in one private SharedPreferences file, opening it on every call
 * and saving each write with a synchronous commit. Missing keys fall back to fixed defaults: the
 * empty string, false (or true for the OrTrue variant) and -1 for ints. Callers therefore cannot
 * tell a stored default from an absent key.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PrefsHelper {


    public static String getStringPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void setIntPref(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setStringPref(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            // A null value deletes the key, after which getStringPref returns the empty string.
            editor.remove(key);
        }
        else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    /**
     * Stores the list as one comma-joined string, so items that contain commas or are empty do not
     * survive a round trip through getStringListPref.
     */
    public static void setStringListPref(Context context, String key, ArrayList<String> list) {

        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, builder.toString());
        editor.commit();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    /**
     * Use this reader where a flag should count as on until it has been explicitly saved.
     */
    public static boolean getBooleanPrefOrTrue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, true);
    }

    public static int getIntPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        return preferences.getInt(key, -1);
    }

    public static ArrayList<String> getStringListPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("com.talbetix.f.preferences",
                Context.MODE_PRIVATE);
        String strList = preferences.getString(key, "");
        String[] array;
        // An empty stored string, whether from a missing key or an empty list, gives an empty list
        // rather than a list with one empty item.
        if (strList.equals("")) {
            array = new String[0];
        }
        else {
            // split drops trailing empty pieces, so a list of a, b,c and an empty item is saved as
            // "a,b,c," and reads back as the three items a, b and c.
            array = strList.split(",");
        }

        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }

        return list;

    }

}
