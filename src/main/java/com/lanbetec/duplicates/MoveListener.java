package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllVideosActivity;

/**
 * The "Move" button of the copy-or-move question (dialog_copy_move) on the All-videos screen:
 * starts MoveTask into the folder the screen has already chosen, then closes the question.
 */
public class MoveListener implements View.OnClickListener {

    public final AllVideosActivity activity;
    public final Dialog dialog;

    public MoveListener(AllVideosActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.new MoveTask().execute();
        dialog.dismiss();
    }
}
