package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the play-services task (not served here): a task that is complete, or that Tasks.call completes once its work has run. */
public class Task<T> {

    private boolean complete;
    private boolean successful;
    private T result;
    private final List<Runnable> pending = new ArrayList<>();

    public Task(boolean successful, T result) {
        this.complete = true;
        this.successful = successful;
        this.result = result;
    }

    /** A task still to be completed by Tasks.call. */
    Task() {
    }

    void complete(boolean successful, T result) {
        List<Runnable> toRun;
        synchronized (this) {
            this.complete = true;
            this.successful = successful;
            this.result = result;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    public synchronized boolean isSuccessful() {
        return successful;
    }

    public synchronized T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addListener(Runnable::run, listener);
    }

    /** Calls the listener on the executor once the task is complete, or at once if it is. */
    public Task<T> addListener(Executor executor, OnCompleteListener<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }
}
