package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;

/** The filter screen's back arrow: leaves without applying, as the back key does. */
public class BackClickListener implements View.OnClickListener {
    public final PackScanFilterActivity activity;

    public BackClickListener(PackScanFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
