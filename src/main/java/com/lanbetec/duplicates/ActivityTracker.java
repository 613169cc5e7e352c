/*
 * Keeps one lazily created ActivityWatcher that follows the application's activity lifecycle and
 * passes events to registered listeners. The watcher reference and the registration flag are read
 * and written only while holding activityTrackerLock. Listener list changes also take the
 * watcher's own lock, always after the tracker lock. Listeners may be added before init, because
 * both addListener and init create the watcher on demand. init registers the watcher with the
 * Application and seeds it with the current activity, the application context and the configured
 * timeout; while no watcher exists the getters return null.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
public final class ActivityTracker {
  /**
   * Guards both fields below; when combined with the watcher's lock it is always taken first, so
   * the two locks are never taken in the opposite order.
   */
  public final Object activityTrackerLock = new Object();
  @GuardedBy("activityTrackerLock")
  public ActivityWatcher activityTracker = null;
  @GuardedBy("activityTrackerLock")
  public boolean activityTrackerRegistered = false;

  /**
   * Returns the watcher's activity field, or null when neither init nor addListener has created a
   * watcher yet.
   */
  public final Activity getActivity() {
    synchronized (activityTrackerLock) {
      if (activityTracker == null) {
        return null;
      }
      return activityTracker.activity;
    }
  }

  public final Context getContext() {
    synchronized (activityTrackerLock) {
      if (activityTracker == null) {
        return null;
      }
      return activityTracker.context;
    }
  }

  public final void addListener(ActivityListener listener) {
    synchronized (activityTrackerLock) {
      if (activityTracker == null) {
        activityTracker = new ActivityWatcher();
      }
      synchronized (activityTracker.lock) {
        activityTracker.listeners.add(listener);
      }
    }
  }

  /**
   * Idempotent: once registration has succeeded, later calls return at once. A call whose context
   * does not lead to an Application leaves activityTrackerRegistered false, so a later call with a
   * usable context can still register.
   */
  public final void init(Context context) {
    synchronized (activityTrackerLock) {
      if (activityTrackerRegistered) {
        return;
      }

      // Prefers the application context; if that is null, the given context itself must be an
      // Application to pass the check below.
      Context appContext = context.getApplicationContext();

      if (appContext == null) {
        appContext = context;
      }

      Application app = null;

      if(appContext instanceof  Application){
        app = (Application) appContext;
      }

      if (app == null) {
        AdLog.warning("Can not cast Context to Application");
        return;
      }

      if (activityTracker == null) {
        activityTracker = new ActivityWatcher();
      }

      // This flag guards lifecycle registration and seeding on the watcher itself, so a watcher
      // created earlier by addListener is registered exactly once.
      if (!activityTracker.initialized) {
        app.registerActivityLifecycleCallbacks(activityTracker);
        // Called from an Activity, init records that activity right away, so getActivity can
        // return it before any lifecycle callback arrives.
        if (context instanceof Activity) {
          activityTracker.setActivity((Activity) context);
        }
        activityTracker.context = app;
        // The flag is read once and cast to Long here, so later flag changes do not reach the
        // watcher.
        activityTracker.timeout = (Long) AdsSettings.instance.flags.get(AdsFlags.activityTimeout);
        activityTracker.initialized = true;
      }

      activityTrackerRegistered = true;
    }
  }

  /**
   * Does nothing when no watcher exists; otherwise removes under the watcher's lock, using the
   * same lock order as addListener.
   */
  public final void removeListener(ActivityListener listener) {
    synchronized (activityTrackerLock) {
      if (activityTracker == null) {
        return;
      }
      synchronized (activityTracker.lock) {
        activityTracker.listeners.remove(listener);
      }
    }
  }
}
