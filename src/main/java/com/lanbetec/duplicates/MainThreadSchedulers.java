/*
 * Exposes one RxJava Scheduler backed by a Handler on the main Looper. The nested holder builds
 * the scheduler when it is first accessed, and the outer class copies it into a static field
 * during its own initialization.
 */
package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

import java.util.Objects;

public final class MainThreadSchedulers {
    public static final Scheduler mainThreadScheduler;

    static {
        // Any failure, including a null scheduler, is rethrown through Exceptions.propagate and fails
        // initialization of this class.
        Scheduler scheduler;
        try {
            scheduler = MainThreadHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
        mainThreadScheduler = scheduler;
    }

    public static final class MainThreadHolder {
        public static final Scheduler scheduler;

        static {
            // The scheduler posts its work through a Handler bound to the main Looper, so that
            // work runs on the UI thread.
            scheduler = new LooperScheduler(new Handler(Looper.getMainLooper()), false);
        }
    }

    public static Scheduler mainThread() {
        Scheduler scheduler = mainThreadScheduler;
        // Guards the accessor against a null field, although static initialization already rejects
        // a null scheduler.
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }
}
