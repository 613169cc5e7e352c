/*
 * Dialog button listener that only dismisses the dialog it was clicked in. The activity passed to
 * the constructor is not stored or used.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewAudioActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener(PackScanPreviewAudioActivity packScanPreviewAudioActivity) {
    }
}
