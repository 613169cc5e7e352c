package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ActivityLifecycleDispatcher (not rebuilt here). */
public interface ActivityLifecycleDispatcher {

    void dispatchActivityCreated(android.app.Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);
}
