package com.lanbetec.duplicates;

import android.content.Context;
import android.widget.Toast;

/** Toasts, and the removable card the duplicate finder may need a tree permission for. */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    /** The card's root with a trailing "/", or null when the device has no removable card. */
    public static String getStorageUri(Context context) {
        return ExternalScanTask.findExternalSdCardPath(context);
    }

    /** Whether the folder the user picked is the card's root, e.g. "1A2B-3C4D". */
    public static boolean isExternalStorageRoot(Context context, String documentName) {
        String card = getStorageUri(context);
        return card != null && documentName != null
                && AppState.getFileName(card.substring(0, card.length() - 1)).equals(documentName);
    }

    public static boolean isStorageRoot(Context context, String documentName) {
        return isExternalStorageRoot(context, documentName);
    }
}
