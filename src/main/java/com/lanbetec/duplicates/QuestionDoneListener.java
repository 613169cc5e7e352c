package com.lanbetec.duplicates;

import android.view.View;
import android.widget.Toast;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackChangeQuestionActivity;

/**
 * Done on the change-question screen: stores the chosen question's text and the answer under the
 * keys the PIN screens read ("SecurityQuelotus", "SecurityAnslotus") and closes the screen. An
 * empty answer is refused.
 */
public class QuestionDoneListener implements View.OnClickListener {
    public final PackChangeQuestionActivity activity;

    public QuestionDoneListener(PackChangeQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answer = this.activity.answerEdit.getText().toString().trim();
        if (answer.isEmpty()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        String question = this.activity.questionSpinner.getItems().get(this.activity.questionSpinner.getSelectedIndex()).toString();
        PrefsUtil.putStringPref(this.activity, "SecurityQuelotus", question);
        PrefsUtil.putStringPref(this.activity, "SecurityAnslotus", answer);
        DialogUtils.hideKeyboard(this.activity, this.activity.answerEdit);
        Toast.makeText(this.activity, this.activity.getString(R.string.toastquestion), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
