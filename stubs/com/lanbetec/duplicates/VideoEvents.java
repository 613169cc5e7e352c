package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's video event binder types (not rebuilt here). */
public class VideoEvents {

    /** The binder stub of the video lifecycle callbacks. */
    public abstract static class VideoCallbackStub extends android.os.Binder {

        public abstract void onVideoEnd();

        public abstract void onVideoPause();

        public abstract void onVideoPlay();
    }
}
