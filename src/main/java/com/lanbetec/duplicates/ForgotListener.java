/*
 * Swaps the lock screen's keypad layout for its forgot layout when tapped. It then makes passEdit
 * editable and focused and asks the input manager to show the soft keyboard for it.
 */
package com.lanbetec.duplicates;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackPinLockScreenActivity;

/**
 * "Forgot PIN?" on the settings gate: the keypad goes and the security-question panel comes, with
 * the answer field ready for typing.
 */
public class ForgotListener implements View.OnClickListener {
    public final PackPinLockScreenActivity activity;

    public ForgotListener(PackPinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The bounce plays on the tapped view and does not delay the panel switch.
        v.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.bounce));
        this.activity.forgotLayout.setVisibility(View.VISIBLE);
        this.activity.lockLayout.setVisibility(View.GONE);
        // The field must be enabled and focusable in touch mode before requestFocus can take it.
        this.activity.passEdit.setEnabled(true);
        this.activity.passEdit.setFocusableInTouchMode(true);
        this.activity.passEdit.requestFocus();
        this.activity.inputManager.showSoftInput(this.activity.passEdit, InputMethodManager.SHOW_IMPLICIT);
    }
}
