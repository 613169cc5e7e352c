package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the measurement SDK's task that sets default event parameters (not served here): analytics records nothing. */
public class SetDefaultEventParamsTask extends TrackerTask {
    public final Bundle params;

    public SetDefaultEventParamsTask(TrackerHost host, Bundle params) {
        super(host, true);
        this.params = params;
    }

    @Override
    public void execute() {
    }
}
