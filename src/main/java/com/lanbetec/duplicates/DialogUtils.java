package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/** Dialog, keyboard and language helpers shared by the screens. */
public class DialogUtils {
    /** The totals of the background scan for duplicates that ExternalStorageScanTask runs. */
    public static int scannedFiles, foundFiles, duplicateGroups, duplicateFiles;
    public static long duplicateSize;
    public static final String LANGUAGE_KEY = "language_lotus";

    /** Dismisses the dialog if it shows; a dialog whose window is gone is passed over. */
    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.getMessage();
        }
    }

    /** A short press animation on the tapped view. */
    public static void handleClick(Activity activity, View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(50));
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Stores the language code ("en", "vi", ...) and applies it to the context's resources. */
    public static void setLanguage(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, code).commit();
        applyLanguage(context);
    }

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "en");
    }

    /** Gives the context's resources the stored language. */
    public static Context applyLanguage(Context context) {
        Locale locale = new Locale(getLanguage(context));
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    // --- The duplicate finder's last scan: counts and "memory occupied" texts per tab ---

    /** Duplicates found per tab: every file of a group but the first. Delete and lock take theirs off. */
    public static int photoCount, videoCount, audioCount, documentCount, otherCount;
    /** The bytes of those duplicates, formatted. */
    public static String photoMemory = "", videoMemory = "", audioMemory = "", documentMemory = "", otherMemory = "";
    /** The same counts over the notification scan's table. */
    public static int notificationPhotoDuplicateCount, notificationVideoDuplicateCount, notificationAudioDuplicateCount,
            notificationDocumentDuplicateCount, notificationOtherDuplicateCount;
}
