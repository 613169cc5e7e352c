package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's pending result of a signal generation (not rebuilt here). */
public interface PendingResult {

    void addListener(Runnable listener, Executor executor);

    boolean isDone();
}
