package com.lanbetec.duplicates;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import gallery.albums.barely.androidgallery.R;

/**
 * The card-access gate before a delete: a file on a removable card can only be deleted through a
 * tree permission on the card's root, which the user grants in the system folder picker.
 */
public class StorageAccessDialog {

    /** True when the device has a removable card and no tree permission was saved yet. */
    public static boolean isAccessNeeded(Activity activity) {
        return ToastHelper.getStorageUri(activity.getApplicationContext()) != null
                && Prefs.getStorageAccessFrameworkPermissionPath(activity.getApplicationContext()) == null;
    }

    /**
     * Explains the request and opens the picker on "Grand Permission"; the picker's answer comes to
     * the fragment when one is given, else to the activity, with request code 432.
     */
    public static void show(Activity activity, Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(activity.getLayoutInflater().inflate(R.layout.packscan_dialog_saf_permission, null));
        builder.setCancelable(false);
        builder.setPositiveButton("Grand Permission", fragment != null ? new PermissionGrantListener(fragment) : new PermissionGrantListener(activity));
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        dialog.getButton(-1).setAllCaps(false);
        dialog.getButton(-2).setAllCaps(false);
    }
}
