package com.lanbetec.duplicates;

import android.app.Dialog;

import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;

/**
 * A tap on an album in the "move to" list of the viewer: moves the shown item
 * into that album's folder (the folder of its first image) with MoveTask.
 */
public class MoveItemClickListener extends AlbumPickListener {

    public final PackShowImageActivityPack activity;

    public MoveItemClickListener(PackShowImageActivityPack activity, Dialog dialog) {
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
