package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;

/**
 * Back arrow of the forgot-PIN panel: the undo of PrivateFieldClickListener. The panel goes, the
 * keypad comes back and the soft keyboard is put away.
 */
public class BackImageClickListener implements View.OnClickListener {
    public final PackPrivateActivity activity;

    public BackImageClickListener(PackPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.forgotPassLayout.setVisibility(View.GONE);
        this.activity.lockLayout.setVisibility(View.VISIBLE);
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.passwordInput.getWindowToken(), 0);
    }
}
