package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Collection;

/** Small string, log and view helpers shared by the screens. */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs the message, then the throwable's, under the tag. */
    public static void logException(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString(), e);
    }

    /** Logs the message followed by the collection's size under the tag. */
    public static void logList(Collection<?> list, StringBuilder message, String tag) {
        Log.d(tag, message.append(list == null ? 0 : list.size()).toString());
    }

    public static void logInt(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Inflates a dialog's layout and sets it as the builder's view. */
    public static View inflateDialogView(Context context, int layout, ViewGroup root, AlertDialog.Builder builder) {
        View view = LayoutInflater.from(context).inflate(layout, root);
        builder.setView(view);
        return view;
    }

    /** Shows or hides two menu items; an id the menu lacks is passed over. */
    public static void setMenuItemsVisible(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        MenuItem first = menu.findItem(firstId);
        if (first != null) {
            first.setVisible(firstVisible);
        }
        MenuItem second = menu.findItem(secondId);
        if (second != null) {
            second.setVisible(secondVisible);
        }
    }

    public static boolean hasSuffix(File file, String suffix) {
        return file.getName().endsWith(suffix);
    }

    /** Scales the bitmap to the width, keeping its height in the same proportion. */
    public static Bitmap scaleBitmap(float scale, int height, Bitmap bitmap, int width, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, Math.round(height * scale), filter);
    }

    public static String appendWithSeparator(String text, String separator, String next) {
        return text + separator + next;
    }

    /** Writes the flag to the preference file and waits until it is on disk. */
    public static void savePrefs(Context context, String file, int mode, String key, boolean value) {
        context.getSharedPreferences(file, mode).edit().putBoolean(key, value).commit();
    }

    /** Appends the formatted byte count to the builder and returns the text. */
    public static String appendSize(long bytes, StringBuilder builder) {
        return builder.append(FileOps.formatFileSize(bytes)).toString();
    }

    /** Appends both texts to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String append(String text, int value) {
        return text + value;
    }

    public static String format(String text, int value) {
        return text + value;
    }

    /** A builder holding the parts one after another. */
    public static StringBuilder startBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends the value between the two texts. */
    public static void appendBetween(StringBuilder builder, String before, long value, String after) {
        builder.append(before).append(value).append(after);
    }
}
