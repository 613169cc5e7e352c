package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackChangePassActivity;

/**
 * The keypad's spare key on the change-PIN screen: it types nothing here and acts as Back.
 */
public class ChangePassDotListener implements View.OnClickListener {
    public final PackChangePassActivity activity;

    public ChangePassDotListener(PackChangePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
