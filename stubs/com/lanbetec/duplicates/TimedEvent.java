package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's timed event (not served here): when it happened and how long it took, in milliseconds. */
public class TimedEvent {
    public final long timestamp;
    public final long duration;

    public TimedEvent(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }
}
