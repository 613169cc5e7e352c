package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;

/**
 * The "Copy" button of the copy-or-move question (dialog_copy_move) on the All-photos screen or the
 * Moment tab: starts that screen's CopyTask into the folder it has already chosen, then closes the
 * question.
 */
public class CopyClickListener implements View.OnClickListener {

    public final AllPhotosActivity activity;
    public final MomentFragment fragment;
    public final Dialog dialog;

    public CopyClickListener(AllPhotosActivity activity, Dialog dialog) {
        this.activity = activity;
        this.fragment = null;
        this.dialog = dialog;
    }

    public CopyClickListener(MomentFragment fragment, Dialog dialog) {
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.new CopyTask().execute();
        } else {
            fragment.new CopyTask().execute();
        }
        dialog.dismiss();
    }
}
