package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal BaseFuture (not rebuilt here). */
public interface BaseFuture {

    void addListener(CallbackRunner callbackRunner, java.util.concurrent.Executor executor1);
}
