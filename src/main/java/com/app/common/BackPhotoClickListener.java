/*
 * Keeps the photo preview screen it was built with, and on every tap calls that screen's
 * onBackPressed, so the on-screen button ends the same way.
 */
package com.app.common;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewPhotosActivity;

/** Leaves the preview the way the back key does. */
public class BackPhotoClickListener implements View.OnClickListener {
    public final PackScanPreviewPhotosActivity activity;

    public BackPhotoClickListener(PackScanPreviewPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
