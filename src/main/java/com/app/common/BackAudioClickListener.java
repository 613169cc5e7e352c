/*
 * Keeps the audio preview screen it was built with, and on every tap calls that screen's
 * onBackPressed, so the on-screen button ends the same way.
 */
package com.app.common;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewAudioActivity;

/** Leaves the preview the way the back key does. */
public class BackAudioClickListener implements View.OnClickListener {
    public final PackScanPreviewAudioActivity activity;

    public BackAudioClickListener(PackScanPreviewAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
