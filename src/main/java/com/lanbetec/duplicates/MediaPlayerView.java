/*
 * Base TextureView for a video player: subclasses supply the playback operations. This class
 * creates a FrameThrottle and a SurfaceTracker bound to itself and keeps the session id it was
 * given. The buffer, seek and info hooks and setAudioSession do nothing unless a subclass
 * overrides them.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.TextureView;

public abstract class MediaPlayerView extends TextureView implements PlayerController {
    public final SurfaceTracker surfaceHelper;
    public final FrameThrottle eventNotifier;
    /**
     * Boxed Integer, so it may be null; it is separate from the abstract getAudioSessionId.
     */
    public final Integer sessionId;

    public MediaPlayerView(Context context, Integer sessionId) {
        super(context);
        this.eventNotifier = new FrameThrottle();
        this.surfaceHelper = new SurfaceTracker(context, this);
        this.sessionId = sessionId;
    }

    public abstract void setListener(PlayerListener eventListener);

    /**
     * The request headers are ignored and the URL goes straight to setVideoPath, so a subclass
     * must override this method to make use of headers.
     */
    public void loadWithHeaders(String hlsPlaylistBlobUrl, String[] requestHeaders) {
        this.setVideoPath(hlsPlaylistBlobUrl);
    }

    @Override
    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void seekTo(int i);

    public void onSeekStarted(int startMillis) {
    }

    public abstract int getAudioSessionId();

    public abstract void prepare();

    public abstract String getSourcePath();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setVideoPath(String effectiveUrl);

    public abstract void setVolume(float left, float right);

    public abstract int getTrackCount();

    public void onBufferStarted(int until) {
    }

    public abstract int getBufferedPercent();

    public void onBufferEnded(int since) {
    }

    public abstract long getCurrentPosition();

    public void onInfo(int info) {
    }

    public abstract long getDuration();

    public abstract long getBufferedPosition();

    public void setAudioSession(int sessionId) {
    }
}
