package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's callback of a future (Guava's FutureCallback in it; not rebuilt
 * here). Some files name the failure method onError, others onFailure; each gives one of the two.
 */
public interface Callback {

    void onSuccess(Object result);

    default void onFailure(Throwable error) {
        onError(error);
    }

    default void onError(Throwable error) {
        onFailure(error);
    }
}
