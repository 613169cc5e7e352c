package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

/** The scanning screen's back arrow: asks, as the back key does, whether to stop the scan. */
public class ScanningBackClickListener implements View.OnClickListener {
    public final PackScanScanningActivity activity;

    public ScanningBackClickListener(PackScanScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
