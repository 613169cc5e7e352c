package com.lanbetec.duplicates;

import android.view.View;

import java.util.ArrayList;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;

/**
 * Runs on the main thread after PhotoAlbumService has rebuilt the all-photos list: shows the new
 * list on an open All photos screen and stops its progress and refresh spinners.
 */
public class AlbumRefreshRunnable implements Runnable {
    public final PhotoAlbumService service;

    public AlbumRefreshRunnable(PhotoAlbumService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (AllPhotosActivity.adapter != null) {
            AllPhotosActivity.adapter.updateData(new ArrayList<>(MediaCache.mediaItems), MediaCache.newMediaList);
            AllPhotosActivity.timelineView.setLayoutFrozen(false);
        }
        if (AllPhotosActivity.progressBar != null) {
            AllPhotosActivity.progressBar.setVisibility(View.GONE);
        }
        if (AllPhotosActivity.swipeRefresh != null) {
            AllPhotosActivity.swipeRefresh.setRefreshing(false);
        }
    }
}
