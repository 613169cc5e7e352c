package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;

/**
 * The "Move" button of the copy-or-move question (dialog_copy_move) on the All-photos screen or the
 * Moment tab: starts that screen's MoveTask into the folder it has already chosen, then closes the
 * question.
 */
public class MoveClickListener implements View.OnClickListener {

    public final AllPhotosActivity activity;
    public final MomentFragment fragment;
    public final Dialog dialog;

    public MoveClickListener(AllPhotosActivity activity, Dialog dialog) {
        this.activity = activity;
        this.fragment = null;
        this.dialog = dialog;
    }

    public MoveClickListener(MomentFragment fragment, Dialog dialog) {
        this.activity = null;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.new MoveTask().execute();
        } else {
            fragment.new MoveTask().execute();
        }
        dialog.dismiss();
    }
}
