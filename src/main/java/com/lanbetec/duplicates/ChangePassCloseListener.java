package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackChangePassActivity;

/**
 * Close button of the change-PIN screen: leaves with the old PIN in place.
 */
public class ChangePassCloseListener implements View.OnClickListener {
    public final PackChangePassActivity activity;

    public ChangePassCloseListener(PackChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
