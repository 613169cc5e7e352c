package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's preference writer (not rebuilt here): it writes into its own preferences. */
public class PrefsWriter {
    public static ValueHolder defaultValue;

    public static void write(Context context, String key, String value) {
        context.getSharedPreferences("admob", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
