/*
 * Records in a shared OpState when an app op turns active or inactive. Activation stamps the
 * current time and sets the flag. Deactivation clears the flag and may update the duration.
 */
package com.lanbetec.duplicates;

import android.app.AppOpsManager;

public final class AppOpListener implements AppOpsManager.OnOpActiveChangedListener {

    @Override
    public final void onOpActiveChanged(String ignored, int uid, String packageName, boolean active) {
        if (active) {
            state.lastActiveTime = System.currentTimeMillis();
            state.active = true;
        } else {
            long now = System.currentTimeMillis();
            // Duration changes only for a positive start time that is not later than now. Example:
            // startTime 1000 and now 1500 give duration 500.
            if (state.startTime > 0 && now >= state.startTime) {
                state.duration = now - state.startTime;
            }

            state.active = false;
        }
    }

    public AppOpListener(OpState localOpStats) {
        this.state = localOpStats;
    }

    public final OpState state;
}
