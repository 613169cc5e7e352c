package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the measurement SDK's task that sets consent (not served here): analytics records nothing. */
public class SetConsentTask extends TrackerTask {
    public final Bundle consent;

    public SetConsentTask(TrackerHost host, Bundle consent) {
        super(host, true);
        this.consent = consent;
    }

    @Override
    public void execute() {
    }
}
