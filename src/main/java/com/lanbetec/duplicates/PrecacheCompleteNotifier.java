/*
 * Runnable that reports a finished precache by building a string map of the event name, source,
 * cached source and total duration, then dispatching it through PrecacheBridge.
 */
package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

public final class PrecacheCompleteNotifier implements Runnable {

    public final PrecacheBridge bridge;
    public final String cachedSrc;
    public final long totalDuration;
    public final String src;

    public PrecacheCompleteNotifier(PrecacheBridge bridge, String src, String cachedSrc, long totalDuration) {
        this.bridge = bridge;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void run() {
        Map<String, String> map = new HashMap<>();

        map.put("event", "precacheComplete");
        map.put("src", this.src);
        map.put("cachedSrc", this.cachedSrc);
        // The duration is sent as decimal text; 1500 becomes "1500".
        map.put("totalDuration", Long.toString(this.totalDuration));
        PrecacheBridge.dispatch(this.bridge, map);
    }
}
