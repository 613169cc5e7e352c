package com.lanbetec.duplicates;

/**
 * Stand-in for play-services' task success listener (not rebuilt here). Callers name its method
 * onSuccess, invoke or onResult; each implementation gives one of the three.
 */
public interface SuccessListener<T> {

    default void onSuccess(T result) {
        invoke(result);
    }

    default void invoke(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
        onSuccess((T) result);
    }
}
