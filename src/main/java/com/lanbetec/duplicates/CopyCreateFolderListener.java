package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;

/**
 * The "Create new" button of the "copy to" list of the photo album: makes the new album folder and
 * copies the selection into it with CopyFilesTask.
 */
public class CopyCreateFolderListener extends NewFolderClickListener<PackAlbumItemActivity> {

    public CopyCreateFolderListener(PackAlbumItemActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onFolderCreated(String path) {
        // targetPath must be set before the task starts: the task reads it as it runs.
        activity.targetPath = path;
        activity.new CopyFilesTask().execute();
    }
}
