package com.lanbetec.duplicates;

import gallery.albums.barely.androidgallery.activity.LocationActivity;

/**
 * Shows the city albums read back from the location table before a rescan starts; run on the main
 * thread by LocationScanTask.onPreExecute.
 */
public final class LocationRunnables implements Runnable {

    public static final LocationRunnables INSTANCE = new LocationRunnables();

    @Override
    public void run() {
        if (LocationActivity.locationAdapter != null) {
            LocationActivity.locationAdapter.setLocations(new java.util.ArrayList<>(LocationActivity.locationAlbums));
        }
    }
}
