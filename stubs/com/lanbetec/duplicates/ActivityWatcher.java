package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads SDK's watcher of the app's activities (not rebuilt here): it keeps the one that resumed last. */
public class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final Object lock = new Object();
    public final List<ActivityListener> listeners = new ArrayList<>();
    public Activity activity;
    public Application context;
    public boolean initialized;
    public Long timeout;

    public void setActivity(Activity activity) {
        synchronized (lock) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (lock) {
            if (this.activity == activity) {
                this.activity = null;
            }
        }
    }
}
