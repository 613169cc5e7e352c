package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for play-services' task (not rebuilt here). */
public interface TaskHandle<T> {

    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    T getResult();

    Exception getException();

    /** Calls the listener on the executor once the task is complete, or at once if it is. */
    void addOnCompleteListener(Executor executor, CompletionListener listener);
}
