package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackPinLockScreenActivity;

/**
 * The keypad's spare key on the settings gate: it types nothing here and acts as Back.
 */
public class PinLockDotListener implements View.OnClickListener {
    public final PackPinLockScreenActivity activity;

    public PinLockDotListener(PackPinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
