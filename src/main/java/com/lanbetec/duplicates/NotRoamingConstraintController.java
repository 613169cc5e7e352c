/*
 * Work constraint for jobs that require a network that is not roaming. Its state comes from the
 * shared network tracker of TrackerRegistry.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Build;

public class NotRoamingConstraintController extends TrackedConstraintController {

    public static final String TAG = WorkLogger.tag("NetworkNotRoamingCtrlr");

    public NotRoamingConstraintController(Context context, WorkTaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public boolean matchesWorkSpec(WorkDefinition workSpec) {
        return workSpec.constraints.networkType == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object state) {
        // From API 24, work is held back when the device is offline or roaming. Earlier releases
        // cannot check roaming, so only an offline state holds it back, and a debug line is logged
        // on every check.
        ConnectionState status = (ConnectionState) state;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !status.isConnected || !status.isNotRoaming;
        } else {
            WorkLogger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only"
                    + " checking for connected state.");
            return !status.isConnected;
        }
    }
}
