/*
 * Unticks every extension on the filter screen when Clear all is tapped, by calling the activity's
 * setAllSelected with false.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;

/** The filter screen's "Clear all": unticks every extension. */
public class ClearAllClickListener implements View.OnClickListener {
    public final PackScanFilterActivity activity;

    public ClearAllClickListener(PackScanFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setAllSelected(false);
    }
}
