package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Callback (not rebuilt here). */
public interface Callback {

    default void onError(Throwable throwable) {
        // GEN-BODY
    }

    default void onFailure(Throwable throwable) {
        // GEN-BODY
    }

    void onSuccess(Object a);
}
