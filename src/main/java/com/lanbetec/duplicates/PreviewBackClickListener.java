/*
 * Routes a tap on the preview screen's back button to the activity's onBackPressed, so it behaves
 * exactly like the back key.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewVideoActivity;

/** Leaves the preview the way the back key does. */
public class PreviewBackClickListener implements View.OnClickListener {
    public final PackScanPreviewVideoActivity activity;

    public PreviewBackClickListener(PackScanPreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
