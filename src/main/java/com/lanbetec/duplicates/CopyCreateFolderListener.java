package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;

/**
 * The "Create new" button of the "copy to" list of the photo album: makes the new album folder and
 * copies the selection into it with CopyFilesTask.
 */
public class CopyCreateFolderListener extends CreateFolderClickListener {

    public final PackAlbumItemActivity host;

    public CopyCreateFolderListener(PackAlbumItemActivity activity, Dialog dialog) {
        super(activity, dialog);
        this.host = activity;
    }

    @Override
    public void onFolderCreated(String path) {
        // targetPath must be set before the task starts: the task reads it as it runs.
        host.targetPath = path;
        host.new CopyFilesTask().execute();
    }
}
