/*
 * Wraps a Context so that the wrapper's own base is the application context, while system services
 * and, when possible, activity launches go through the context originally supplied. setBaseContext
 * records that context, its application context and, if it is an Activity, the activity itself.
 * startActivity then uses the activity, or falls back to the application context with a new-task
 * flag.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

public final class ActivityContextWrapper extends MutableContextWrapper {
    public Activity activity;
    public Context appContext;
    public Context baseContext;

    @Override
    public final Object getSystemService(String str) {
        return this.baseContext.getSystemService(str);
    }

    @Override
    public final void setBaseContext(Context context) {
        this.appContext = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.baseContext = context;
        super.setBaseContext(this.appContext);
    }

    @Override
    public final void startActivity(Intent intent) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; setFlags
        // replaces any flags the caller already put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.appContext.startActivity(intent);
    }

    public ActivityContextWrapper(Context context) {
        super(context);
        // Fills the three fields and swaps the wrapper's base to the application context.
        setBaseContext(context);
    }
}
