/*
 * Runnable that, when run, passes its stored info map to the listener under the event name
 * onGcacheInfoEvent.
 */
package com.lanbetec.duplicates;

import java.util.Map;

public final class GcacheInfoPoster implements Runnable {
    public final VideoEventListener listener;
    public final Map info;

    public GcacheInfoPoster(VideoEventListener listener, Map info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        VideoEventListener sink = this.listener;
        Map info = this.info;
        int eventCode = GcacheConstants.EVENT_CODE;
        String eventName = "onGcacheInfoEvent";
        sink.onEvent(eventName, info);
    }
}
