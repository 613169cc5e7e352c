/*
 * Captures an activity and its saved-state bundle so that any lifecycle callback handed over later
 * gets the created event for that activity with that same bundle.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedDispatch implements ActivityLifecycleDispatcher {
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedDispatch(Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void dispatchActivityCreated(Application.ActivityLifecycleCallbacks callback) {
        callback.onActivityCreated(this.activity, this.savedState);
    }
}
