package com.lanbetec.duplicates;

import android.view.View;

import java.util.ArrayList;

import gallery.albums.barely.androidgallery.activity.AllVideosActivity;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;

/**
 * Runs on the main thread after VideoAlbumService has rebuilt the all-videos list: shows the new
 * list on an open All videos screen and stops its progress and refresh spinners.
 */
public class VideoAlbumUpdateRunnable implements Runnable {
    public final VideoAlbumService service;

    public VideoAlbumUpdateRunnable(VideoAlbumService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (AllVideosActivity.adapter != null) {
            AllVideosActivity.adapter.updateList(new ArrayList<>(AlbumStore.mediaList), MediaCache.newMediaList);
            AllVideosActivity.recyclerView.setLayoutFrozen(false);
        }
        if (AllVideosActivity.progressBar != null) {
            AllVideosActivity.progressBar.setVisibility(View.GONE);
        }
        if (AllVideosActivity.swipeRefresh != null) {
            AllVideosActivity.swipeRefresh.setRefreshing(false);
        }
    }
}
