package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;

/**
 * Close button of the PIN setup screen: leaves without setting anything up, so no file is hidden,
 * and drops the hand-off so a later setup does not hide that selection.
 */
public class SetPinCloseListener implements View.OnClickListener {
    public final PackSetLockPinActivity activity;

    public SetPinCloseListener(PackSetLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.lockCaller = "";
        this.activity.finish();
    }
}
