/*
 * Keeps the document preview screen it was built with, and on every tap calls that screen's
 * onBackPressed, so the on-screen button ends the same way.
 */
package com.app.common;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

/** Leaves the preview the way the back key does. */
public class BackDocumentClickListener implements View.OnClickListener {
    public final PackScanPreviewDocumentActivity activity;

    public BackDocumentClickListener(PackScanPreviewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
