package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's task that sets the user id (not served here): analytics records nothing. */
public class SetUserIdTask extends TrackerTask {
    public final String userId;

    public SetUserIdTask(TrackerHost host, String userId) {
        super(host, true);
        this.userId = userId;
    }

    @Override
    public void execute() {
    }
}
