package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;

/**
 * The keypad's spare key on the PIN setup screen: it types nothing here and acts as Back.
 */
public class SetPinDotClickListener implements View.OnClickListener {
    public final PackSetLockPinActivity activity;

    public SetPinDotClickListener(PackSetLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
