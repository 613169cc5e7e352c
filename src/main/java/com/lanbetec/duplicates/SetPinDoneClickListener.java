package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;

/**
 * Done on the security-question panel. Stores the PIN, the question text, the answer and the
 * "PIN set" flag ("PinLocklotus", "SecurityQuelotus", "SecurityAnslotus", "OneTimelotus" = "1"),
 * then finishes the hiding that the screen in AppState.lockCaller asked for, or with no caller
 * opens the private screen.
 */
public class SetPinDoneClickListener implements View.OnClickListener {
    public final PackSetLockPinActivity activity;

    public SetPinDoneClickListener(PackSetLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String answer = this.activity.answerEdit.getText().toString().trim();
        String pin = this.activity.pinView.entryView.newPin;
        if (pin == null) {
            return;
        }
        if (answer.isEmpty()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        String question = this.activity.securitySpinner.getItems().get(this.activity.securitySpinner.getSelectedIndex()).toString();
        PrefsUtil.putStringPref(this.activity, "PinLocklotus", pin);
        PrefsUtil.putStringPref(this.activity, "SecurityQuelotus", question);
        PrefsUtil.putStringPref(this.activity, "SecurityAnslotus", answer);
        PrefsUtil.putStringPref(this.activity, "OneTimelotus", "1");
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(this.activity.answerEdit.getWindowToken(), 0);

        // The hand-off is taken once, so a later setup does not hide the same selection again.
        String caller = AppState.lockCaller;
        AppState.lockCaller = "";
        AppState.lockFlag = true;
        switch (caller) {
            case "AllPhotos":
                this.activity.new MovePhotosTask().execute();
                break;
            case "AllVideos":
                this.activity.new MoveVideosTask().execute();
                break;
            case "PhotoAlbum":
                this.activity.new MoveAlbumItemsTask().execute();
                break;
            case "VideoAlbum":
                this.activity.new MoveVideoItemsTask().execute();
                break;
            case "Moment":
                this.activity.new MoveGalleryMediaTask().execute();
                break;
            case "ShowImage":
                this.activity.new MoveSingleMediaTask().execute(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition));
                break;
            default:
                this.activity.openPrivateActivity();
                break;
        }
    }
}
