package com.app.common;

import android.view.View;

import com.lanbetec.duplicates.StorageAccessDialog;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

/**
 * Deletes the previewed file after a confirmation. With a removable card and no saved tree
 * permission, it first asks for access to the card.
 */
public class DeleteDocumentClickListener implements View.OnClickListener {
    public final PackScanPreviewDocumentActivity activity;

    public DeleteDocumentClickListener(PackScanPreviewDocumentActivity activity) {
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
