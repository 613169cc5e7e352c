/*
 * Switches the lock screen to its forgot-password state on click. It plays a bounce animation on
 * the clicked view, shows the forgot-password layout and text, hides the lock layout, then readies
 * the password field and forces the soft keyboard open.
 */
package com.lanbetec.duplicates;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;

public class PrivateFieldClickListener implements View.OnClickListener {

    public final PackPrivateActivity activity;

    public PrivateFieldClickListener(PackPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(
                activity.getApplicationContext(), R.anim.bounce));
        activity.forgotPassLayout.setVisibility(View.VISIBLE);
        activity.lockLayout.setVisibility(View.GONE);
        activity.forgotText.setVisibility(View.VISIBLE);
        InputMethodManager imm = activity.inputMethodManager;
        EditText passwordET = activity.passwordInput;
        // The field is made focusable, enabled and clickable before requestFocus runs, because
        // requestFocus has no effect on a view that cannot take focus.
        passwordET.setFocusable(true);
        passwordET.setEnabled(true);
        passwordET.setFocusableInTouchMode(true);
        passwordET.setClickable(true);
        imm.toggleSoftInputFromWindow(passwordET.getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
        passwordET.requestFocus();
    }
}
