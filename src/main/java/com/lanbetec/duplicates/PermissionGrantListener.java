/*
 * When the dialog button is pressed, launches the system document-tree picker from the fragment if
 * one was given, otherwise from the activity.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Opens the system folder picker so the user can grant access to the card's root (code 432). */
public class PermissionGrantListener implements DialogInterface.OnClickListener {
    public Activity activity;
    public Fragment fragment;

    public PermissionGrantListener(Activity activity) {
        this.activity = activity;
    }

    public PermissionGrantListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Starting the picker from the fragment sends the result to the fragment's
        // onActivityResult rather than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 432);
        } else {
            activity.startActivityForResult(intent, 432);
        }
    }
}
