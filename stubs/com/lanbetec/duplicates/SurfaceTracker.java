package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SurfaceTracker (not rebuilt here). */
public class SurfaceTracker {

    public SurfaceTracker(android.content.Context context, MediaPlayerView mediaPlayerView1) {
    }
}
