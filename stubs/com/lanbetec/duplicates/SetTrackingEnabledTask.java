package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's task that turns tracking on or off (not served here): analytics records nothing. */
public class SetTrackingEnabledTask extends TrackerTask {
    public final String value;

    public SetTrackingEnabledTask(TrackerHost host, String value) {
        super(host, true);
        this.value = value;
    }

    @Override
    public void execute() {
    }
}
