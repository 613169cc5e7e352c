package com.lanbetec.duplicates;

/** Stand-in for the measurement client behind the ads proxy (not served here): analytics records nothing. */
public class MeasurementClient {
    public final TrackerHost tracker;

    public MeasurementClient(TrackerHost tracker) {
        this.tracker = tracker;
    }

    public void onEvent(String type, String name, Object context) {
    }
}
