package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for a library's fetch state (not served here): the executor fetches run on and the fetch to run. */
public class FetchState {
    public final Executor executor;
    public Runnable fetch;

    public FetchState(Executor executor) {
        this.executor = executor;
    }
}
