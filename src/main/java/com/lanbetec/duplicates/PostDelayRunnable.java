package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.activity.CreateAlbumPhotosActivity;
import gallery.albums.barely.androidgallery.app.PackApplication;

/** Reloads the media lists once the photos moved into a new album are in place. */
public class PostDelayRunnable implements Runnable {
    public final CreateAlbumPhotosActivity.MovePhotosTask task;

    public PostDelayRunnable(CreateAlbumPhotosActivity.MovePhotosTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FileOps.restartBackgroundServices(PackApplication.getInstance());
    }
}
