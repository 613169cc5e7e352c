package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;

/**
 * A tap on an album in the "move to" list of the photo album: moves the
 * selection into that album's folder (the folder of its first image) with MoveFilesTask.
 */
public class MoveFolderClickListener extends AlbumPickListener {

    public final PackAlbumItemActivity activity;

    public MoveFolderClickListener(PackAlbumItemActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onAlbumPicked(String folder) {
        // targetPath must be set before the task starts: the task reads it as it runs.
        activity.targetPath = folder;
        activity.new MoveFilesTask().execute();
    }
}
