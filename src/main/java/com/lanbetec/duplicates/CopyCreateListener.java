package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;

/**
 * The "Create new" button of the "copy to" list of the viewer: makes the new album folder and
 * copies the shown item into it with CopyTask.
 */
public class CopyCreateListener extends CreateFolderClickListener {

    public final PackShowImageActivityPack host;

    public CopyCreateListener(PackShowImageActivityPack activity, Dialog dialog) {
        super(activity, dialog);
        this.host = activity;
    }

    @Override
    public void onFolderCreated(String path) {
        // destinationPath must be set before the task starts: the task reads it as it runs.
        host.destinationPath = path;
        host.new CopyTask().execute();
    }
}
