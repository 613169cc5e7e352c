package com.lanbetec.duplicates;

import android.view.View;
import android.widget.Toast;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;

/**
 * Done on the forgot-PIN panel. The answer typed is checked against the one stored at setup
 * ("SecurityAnslotus", ignoring case and outer spaces); a match shows the PIN and unlocks as a
 * correct PIN would, anything else says the answer is wrong.
 */
public class DoneClickListener implements View.OnClickListener {
    public final PackPrivateActivity activity;

    public DoneClickListener(PackPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answer = this.activity.passwordInput.getText().toString().trim();
        if (answer.isEmpty()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PrefsUtil.getStringPref(this.activity, "OneTimelotus").equals("1")
                || !answer.equalsIgnoreCase(PrefsUtil.getStringPref(this.activity, "SecurityAnslotus").trim())) {
            Toast.makeText(this.activity, this.activity.getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.passwordInput.getWindowToken(), 0);
        this.activity.passwordInput.setText("");
        this.activity.forgotPassLayout.setVisibility(View.GONE);
        this.activity.lockLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this.activity, this.activity.getString(R.string.your_pin, PrefsUtil.getStringPref(this.activity, "PinLocklotus")), Toast.LENGTH_LONG).show();
        this.activity.onPinCorrect();
    }
}
