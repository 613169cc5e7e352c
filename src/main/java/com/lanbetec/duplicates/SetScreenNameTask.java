/*
 * TrackerTask that passes the activity, wrapped in an ObjectHolder, to the host's
 * ScreenNameProvider along with the screen name, screen class and the task's inherited timestamp.
 */
package com.lanbetec.duplicates;

import android.app.Activity;

import java.util.Objects;

public final class SetScreenNameTask extends TrackerTask
{

    public final TrackerHost owner;
    public final Activity activity;
    public final String screenClass;
    public final String screenName;

    public SetScreenNameTask(TrackerHost trackerhost, Activity activity, String screenName, String screenClass)
    {
        super(trackerhost, true);
        owner = trackerhost;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    public final void execute()
    {
        ScreenNameProvider screennameprovider = owner.provider;
        // The provider is read when the task executes, not when it is built; a null provider
        // throws NullPointerException with this message.
        Objects.requireNonNull(screennameprovider, "null reference");
        screennameprovider.setCurrentScreen(new ObjectHolder<>(activity), screenName, screenClass, timestamp);
    }
}
