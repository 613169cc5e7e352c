package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;
import gallery.albums.barely.androidgallery.activity.AllVideosActivity;

/**
 * The "Copy" button of the copy-or-move question (dialog_copy_move) on the All-photos screen, the
 * All-videos screen or the Moment tab: starts that screen's CopyTask into the folder it has
 * already chosen, then closes the question.
 */
public class CopyClickListener implements View.OnClickListener {

    public final Object host;
    public final Dialog dialog;

    public CopyClickListener(AllPhotosActivity activity, Dialog dialog) {
        this((Object) activity, dialog);
    }

    public CopyClickListener(AllVideosActivity activity, Dialog dialog) {
        this((Object) activity, dialog);
    }

    public CopyClickListener(MomentFragment fragment, Dialog dialog) {
        this((Object) fragment, dialog);
    }

    private CopyClickListener(Object host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof AllPhotosActivity) {
            ((AllPhotosActivity) host).new CopyTask().execute();
        } else if (host instanceof AllVideosActivity) {
            ((AllVideosActivity) host).new CopyTask().execute();
        } else {
            ((MomentFragment) host).new CopyTask().execute();
        }
        dialog.dismiss();
    }
}
