package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for the play-services task helpers (not served here). */
public final class Tasks {

    /** A task that runs the work on the executor and completes with its result, or unsuccessfully if it throws. */
    public static <T> Task<T> call(Executor executor, Callable<T> work) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                task.complete(false, null);
                return;
            }
            task.complete(true, result);
        });
        return task;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result);
    }
}
