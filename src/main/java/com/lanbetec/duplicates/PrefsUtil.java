/*
 * Static helpers that read and write app preferences. They cover a media list stored as JSON in
 * the default preferences, per-key sort settings, a recent date kept as formatted text, and flags
 * and strings in one shared named file. Reads return fixed defaults when a key is absent. Most
 * writes use apply, so they finish in the background, while putStringPref uses commit and writes
 * synchronously.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrefsUtil {

    static {
        new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.US);
    }

    // Loading the Array
    public static ArrayList<superCustomMediaNew> loadList(Context context) {
        // Reads the JSON that saveList stores under NEW_GSON; when nothing is saved, a new empty
        // list is returned.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<superCustomMediaNew> arrayList = new ArrayList<>();
        String json = sharedPreferences.getString("NEW_GSON", null);
        if (json == null) {
            return new ArrayList<>();
        } else {
            // TypeToken keeps the element type at runtime, so Gson builds superCustomMediaNew
            // objects and not generic maps.
            Type type = new TypeToken<List<superCustomMediaNew>>() {
            }.getType();
            arrayList = new Gson().fromJson(json, type);
        }
        return arrayList;
    }

    /**
     * Sort order is stored per key and defaults to "Descending" when the key was never written.
     */
    public static String getSortOrder(Context context, String key) {
        return context.getSharedPreferences("PrefSortOrderLotus", Context.MODE_PRIVATE).getString(key, "Descending");
    }


    /**
     * Sort type is stored per key and defaults to "Date" when the key was never written.
     */
    public static String getSortType(Context context, String key) {
        return context.getSharedPreferences("PrefSortTypeLotus", Context.MODE_PRIVATE).getString(key, "Date");
    }


    public static Date getRecentDate(Context context) {
        Date date = null;
        try {
            SharedPreferences prefs = context.getSharedPreferences("Recentlotus", Context.MODE_PRIVATE);
            Calendar calendar = Calendar.getInstance();
            // When nothing is stored, the current time is formatted and then parsed back, so the
            // result keeps only the precision of FileOps.dateFormat. If parsing fails, the stack
            // trace is printed and null is returned.
            date = FileOps.dateFormat.parse(prefs.getString("mydatelotus", FileOps.dateFormat.format(calendar.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getStringPref(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE);
        // Strings default to "0", so a caller cannot tell an unset key from a stored "0".
        return preferences.getString(key, "0");
    }

    public static boolean isAdUpgraded(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE);
        // Defaults to false when the flag was never set.
        return preferences.getBoolean("adUpgrade_lotus", false);
    }

    public static void saveList(Context context, ArrayList<superCustomMediaNew> myArrayList) {
        String json = "";
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // If serializing throws ConcurrentModificationException, which Gson can raise when the
            // list changes during iteration, the put is skipped and nothing is saved.
            json = new Gson().toJson(myArrayList);
            editor.putString("NEW_GSON", json).apply();
            // The full JSON is logged at verbose level on every save.
            Log.v("saveArray: ", json);
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }


    public static void setConnected(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE);
        // apply returns before the value reaches disk, but later reads through the same
        // preferences already see it.
        preferences.edit().putBoolean("isconnectedlotus", value).apply();


    }

    public static void setFireEnabled(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE);
        // Saved with apply, the same way as the connected flag.
        preferences.edit().putBoolean("isfire", value).apply();


    }


    public static void setRecentDate(Context context, Date date) {
        SharedPreferences prefs = context.getSharedPreferences("Recentlotus", Context.MODE_PRIVATE);
        // Stored as text in FileOps.dateFormat, the same format that getRecentDate parses.
        prefs.edit().putString("mydatelotus", FileOps.dateFormat.format(date)).apply();

    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

}
