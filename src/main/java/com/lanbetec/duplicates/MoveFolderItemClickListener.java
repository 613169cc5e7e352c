package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackVideoItemActivity;

/**
 * A tap on an album in the "move to" list of the video album: moves the
 * selection into that album's folder (the folder of its first image) with MoveTask.
 */
public class MoveFolderItemClickListener extends AlbumPickListener {

    public final PackVideoItemActivity activity;

    public MoveFolderItemClickListener(PackVideoItemActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onAlbumPicked(String folder) {
        // destinationPath must be set before the task starts: the task reads it as it runs.
        activity.destinationPath = folder;
        activity.new MoveTask().execute();
    }
}
