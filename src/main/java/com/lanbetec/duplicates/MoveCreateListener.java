package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;

/**
 * The "Create new" button of the "move to" list of the viewer: makes the new album folder and
 * moves the shown item into it with MoveTask.
 */
public class MoveCreateListener extends CreateFolderClickListener {

    public final PackShowImageActivityPack host;

    public MoveCreateListener(PackShowImageActivityPack activity, Dialog dialog) {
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
