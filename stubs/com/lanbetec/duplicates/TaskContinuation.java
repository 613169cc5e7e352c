package com.lanbetec.duplicates;

/** Stand-in for play-services' task continuation (not rebuilt here). */
public interface TaskContinuation<T, U> {

    U then(TaskHandle<T> task) throws Exception;
}
