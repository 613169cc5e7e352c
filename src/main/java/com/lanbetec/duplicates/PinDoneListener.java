package com.lanbetec.duplicates;

import android.view.View;
import android.widget.Toast;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackPinLockScreenActivity;

/**
 * Done on the settings gate's question panel. The answer typed is checked against the one stored
 * at setup ("SecurityAnslotus", ignoring case and outer spaces); a match shows the PIN and lets
 * the user through as a correct PIN would, anything else says the answer is wrong.
 */
public class PinDoneListener implements View.OnClickListener {
    public final PackPinLockScreenActivity activity;

    public PinDoneListener(PackPinLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answer = this.activity.passEdit.getText().toString().trim();
        if (answer.isEmpty()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!answer.equalsIgnoreCase(PrefsUtil.getStringPref(this.activity, "SecurityAnslotus").trim())) {
            Toast.makeText(this.activity, this.activity.getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.inputManager.hideSoftInputFromWindow(this.activity.passEdit.getWindowToken(), 0);
        String pinText = this.activity.getString(R.string.your_pin, PrefsUtil.getStringPref(this.activity, "PinLocklotus"));
        this.activity.passText.setText(pinText);
        this.activity.passText.setVisibility(View.VISIBLE);
        Toast.makeText(this.activity, pinText, Toast.LENGTH_LONG).show();
        this.activity.onAuthenticated();
    }
}
