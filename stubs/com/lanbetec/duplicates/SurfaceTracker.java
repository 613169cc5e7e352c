package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SurfaceTracker (not rebuilt here). */
public class SurfaceTracker {
    public final android.content.Context context;
    public final MediaPlayerView mediaPlayerView;

    public SurfaceTracker(android.content.Context context, MediaPlayerView mediaPlayerView) {
        this.context = context;
        this.mediaPlayerView = mediaPlayerView;
    }
}
