package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackVideoItemActivity;

/**
 * The "Create new" button of the "move to" list of the video album: makes the new album folder and
 * moves the selection into it with MoveTask.
 */
public class MoveCreateFolderClickListener extends CreateFolderClickListener {

    public final PackVideoItemActivity host;

    public MoveCreateFolderClickListener(PackVideoItemActivity activity, Dialog dialog) {
        super(activity, dialog);
        this.host = activity;
    }

    @Override
    public void onFolderCreated(String path) {
        // destinationPath must be set before the task starts: the task reads it as it runs.
        host.destinationPath = path;
        host.new MoveTask().execute();
    }
}
