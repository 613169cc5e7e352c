package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.activity.LocationActivity;

/** Shows the city albums found so far while a location scan runs (every 50 files). */
public final class ProgressRunnable implements Runnable {

    public final LocationScanTask task;

    public ProgressRunnable(LocationScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (LocationActivity.locationAdapter != null && !task.isCancelled()) {
            // The scan adds to the list on its own thread while this copies it.
            synchronized (LocationActivity.locationAlbums) {
                LocationActivity.locationAdapter.setLocations(new java.util.ArrayList<>(LocationActivity.locationAlbums));
            }
        }
    }
}
