package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllVideosActivity;

/**
 * The "Copy" button of the copy-or-move question (dialog_copy_move) on the All-videos screen:
 * starts CopyTask into the folder the screen has already chosen, then closes the question.
 */
public class CopyListener implements View.OnClickListener {

    public final AllVideosActivity activity;
    public final Dialog dialog;

    public CopyListener(AllVideosActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.new CopyTask().execute();
        dialog.dismiss();
    }
}
