/*
 * Forwards video end, play and pause events to the listener obtained from the wrapped
 * VideoController's event source. The listener is looked up again for each event. Nothing happens
 * when there is no source or the lookup fails. A RemoteException from the forwarded call is logged
 * rather than rethrown.
 */
package com.lanbetec.duplicates;

import android.os.RemoteException;

import androidx.annotation.Nullable;

public final class VideoCallbackAdapter extends VideoEvents.VideoCallbackStub {
    public final VideoController videoController;

    @Nullable
    public static VideoLifecycle getVideoController(VideoController videoController) {
        VideoEventSource eventSource = videoController.getEventSource();
        if (eventSource == null) {
            return null;
        }
        try {
            return eventSource.getEventListener();
        } catch (RemoteException unused) {
            return null;
        }
    }

    public VideoCallbackAdapter(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public final void onVideoEnd() {
        VideoLifecycle videoController = getVideoController(this.videoController);
        if (videoController != null) {
            try {
                videoController.onVideoEnd();
            } catch (RemoteException e) {
                AdLog.error("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoPlay() {
        VideoLifecycle videoController = getVideoController(this.videoController);
        if (videoController != null) {
            try {
                videoController.onVideoPlay();
            } catch (RemoteException e) {
                AdLog.error("Unable to call onVideoEnd()", e);
            }
        }
    }

    @Override
    public final void onVideoPause() {
        VideoLifecycle videoController = getVideoController(this.videoController);
        if (videoController != null) {
            try {
                videoController.onVideoPause();
            } catch (RemoteException e) {
                AdLog.error("Unable to call onVideoEnd()", e);
            }
        }
    }
}
