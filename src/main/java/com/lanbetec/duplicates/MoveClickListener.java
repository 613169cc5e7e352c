package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;
import gallery.albums.barely.androidgallery.activity.AllVideosActivity;

/**
 * The "Move" button of the copy-or-move question (dialog_copy_move) on the All-photos screen, the
 * All-videos screen or the Moment tab: starts that screen's MoveTask into the folder it has
 * already chosen, then closes the question.
 */
public class MoveClickListener implements View.OnClickListener {

    public final Object host;
    public final Dialog dialog;

    public MoveClickListener(AllPhotosActivity activity, Dialog dialog) {
        this((Object) activity, dialog);
    }

    public MoveClickListener(AllVideosActivity activity, Dialog dialog) {
        this((Object) activity, dialog);
    }

    public MoveClickListener(MomentFragment fragment, Dialog dialog) {
        this((Object) fragment, dialog);
    }

    private MoveClickListener(Object host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof AllPhotosActivity) {
            ((AllPhotosActivity) host).new MoveTask().execute();
        } else if (host instanceof AllVideosActivity) {
            ((AllVideosActivity) host).new MoveTask().execute();
        } else {
            ((MomentFragment) host).new MoveTask().execute();
        }
        dialog.dismiss();
    }
}
