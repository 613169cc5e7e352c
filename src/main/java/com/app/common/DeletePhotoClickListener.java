package com.app.common;

import android.view.View;

import com.lanbetec.duplicates.StorageAccessDialog;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewPhotosActivity;

/**
 * Deletes the previewed file after a confirmation. With a removable card and no saved tree
 * permission, it first asks for access to the card.
 */
public class DeletePhotoClickListener implements View.OnClickListener {
    public final PackScanPreviewPhotosActivity activity;

    public DeletePhotoClickListener(PackScanPreviewPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (StorageAccessDialog.isAccessNeeded(activity)) {
            StorageAccessDialog.show(activity, null);
        } else {
            activity.confirmDelete();
        }
    }
}
