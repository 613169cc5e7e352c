/*
 * Limits how often updates from a SurfaceTexture are passed on. The first update always passes.
 * Later updates pass only when their timestamp differs from the last passed one by at least the
 * set interval. Each update that passes posts a FrameCallback to the main handler.
 */
package com.lanbetec.duplicates;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

public final class FrameThrottle {
    /**
     * The interval is read once from the ads flags in milliseconds and converted to nanoseconds,
     * the unit of SurfaceTexture timestamps.
     */
    public final long minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(((Long)AdsSettings.instance.flags.get(AdsFlags.frameInterval)).longValue());
    public long lastTimestamp;
    public boolean ready = true;

    public final void onSurfaceUpdated(SurfaceTexture surfaceTexture, FrameListener frameListener) {
        if (frameListener == null) {
            return;
        }
        long currentTimestamp = surfaceTexture.getTimestamp();
        if (!(ready || Math.abs(currentTimestamp - lastTimestamp) >= minIntervalNanos)) {
            return;
        }
        ready = false;
        this.lastTimestamp = currentTimestamp;
        ScreenStateOwner.mainHandler.post(new FrameCallback(frameListener));
    }
}
