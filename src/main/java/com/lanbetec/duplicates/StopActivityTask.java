/*
 * TrackerTask that reports an activity stop to the host's ScreenNameProvider, passing the activity
 * in an ObjectHolder along with the inherited elapsedRealtime value.
 */
package com.lanbetec.duplicates;

import android.app.Activity;

import java.util.Objects;

public final class StopActivityTask extends TrackerTask
{

    public final LifecycleCallbacks owner;
    public final Activity activity;

    public StopActivityTask(LifecycleCallbacks callbacks, Activity activity)
    {
        super(callbacks.host, true);
        owner = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute()
    {
        ScreenNameProvider screennameprovider = owner.host.provider;
        // Throws NullPointerException if the host has no provider at the moment the task runs.
        Objects.requireNonNull(screennameprovider, "null reference");
        screennameprovider.onActivityStopped(new ObjectHolder<>(activity), elapsedRealtime);
    }
}
