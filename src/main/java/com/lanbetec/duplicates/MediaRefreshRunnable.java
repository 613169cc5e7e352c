package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.activity.AllPhotosActivity;
import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;

/**
 * Redraws the open photo lists after a media item or its "new" mark changed, so the grids and
 * their badges show the change.
 */
public class MediaRefreshRunnable implements Runnable {

    @Override
    public void run() {
        if (MomentFragment.adapter != null) {
            MomentFragment.adapter.notifyDataSetChanged();
        }
        if (PhotoFolderFragment.photoAdapter != null) {
            PhotoFolderFragment.photoAdapter.notifyDataSetChanged();
        }
        if (AllPhotosActivity.adapter != null) {
            AllPhotosActivity.adapter.notifyDataSetChanged();
        }
        if (PackAlbumItemActivity.adapter != null) {
            PackAlbumItemActivity.adapter.notifyDataSetChanged();
        }
    }
}
