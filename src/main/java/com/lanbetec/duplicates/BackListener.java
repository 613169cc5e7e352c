package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackPinLockScreenActivity;

/**
 * Back arrow of the settings gate's question panel: the undo of ForgotListener. The panel goes,
 * the keypad comes back and the soft keyboard is put away.
 */
public class BackListener implements View.OnClickListener {
    public final PackPinLockScreenActivity activity;

    public BackListener(PackPinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.forgotLayout.setVisibility(View.GONE);
        this.activity.lockLayout.setVisibility(View.VISIBLE);
        this.activity.inputManager.hideSoftInputFromWindow(this.activity.passEdit.getWindowToken(), 0);
    }
}
