/*
 * Gathers timed events into one batch under two limits, maxTotalDuration and maxEventCount. The
 * lists are created on first use.
 */
package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

public final class ThrottledEventBatch {
    public AdSession counter;
    public long totalDuration;
    public List events;
    public List timestamps;
    public final ThrottleConfig config;

    public ThrottledEventBatch(ThrottleConfig config) {
        this.config = config;
    }

    public final boolean add(long timestamp, TimedEvent event) {
        final ThrottledEventBatch batch = this;

        if(batch.events == null) {
            batch.events = new ArrayList();
        }

        if(batch.timestamps == null) {
            batch.timestamps = new ArrayList();
        }

        // Events are grouped by hour as timestamp / 3,600,000. For example, 3,600,000 and
        // 7,199,999 share hour 1, but 7,200,000 falls in hour 2 and is refused.
        if(!batch.events.isEmpty() && !(((TimedEvent)batch.events.get(0)).getTimestamp()/1000L/60L/60L==event.getTimestamp()/1000L/60L/60L)) {
            return false;
        }

        long totalDuration = batch.totalDuration + event.getDuration();
        batch.config.getSettings();
        // The new total must stay strictly below the limit, and a negative flag counts as 0. A
        // refused event changes no state.
        if(totalDuration < ((long)Math.max(0, (Integer) Flags.maxTotalDuration.get(null)))) {
            batch.totalDuration = totalDuration;
            batch.events.add(event);
            batch.timestamps.add(timestamp);
            int size = batch.events.size();
            batch.config.getSettings();
            // The event has already been added here. false means the batch just reached max(1,
            // maxEventCount) events; true means it still has room.
            return size < Math.max(1, (Integer)Flags.maxEventCount.get(null));
        }
        return false;
    }
}
