package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewVideoActivity;

/**
 * Deletes the previewed file after a confirmation. With a removable card and no saved tree
 * permission, it first asks for access to the card.
 */
public class PreviewDeleteClickListener implements View.OnClickListener {
    public final PackScanPreviewVideoActivity activity;

    public PreviewDeleteClickListener(PackScanPreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (StorageAccessDialog.isAccessNeeded(activity)) {
            StorageAccessDialog.show(activity, null);
        } else {
            activity.deleteVideo();
        }
    }
}
