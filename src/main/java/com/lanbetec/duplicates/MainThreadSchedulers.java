package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class MainThreadSchedulers {
    public static final TaskScheduler mainThreadScheduler;

    static {
        // Any failure, including a null scheduler, is rethrown through ErrorUtils.wrap and fails
        // initialization of this class.
        TaskScheduler scheduler;
        try {
            scheduler = MainThreadHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ErrorUtils.wrap(th);
        }
        mainThreadScheduler = scheduler;
    }

    /**
     * The main-looper Handler is created only on the first access to this holder.
     */
    public static final class MainThreadHolder {
        public static final TaskScheduler scheduler;

        static {
            scheduler = new LooperScheduler(new Handler(Looper.getMainLooper()), false);
        }
    }

    public static TaskScheduler mainThread() {
        TaskScheduler scheduler = mainThreadScheduler;
        // This is only null if static initialization failed.
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }
}
