/*
 * Click listener for the filter screen's select-all button; it passes true to the activity's
 * setAllSelected, which does the ticking.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;

/** The filter screen's "Select all": ticks every extension. */
public class SelectAllClickListener implements View.OnClickListener {
    public final PackScanFilterActivity activity;

    public SelectAllClickListener(PackScanFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAllSelected(true);
    }
}
