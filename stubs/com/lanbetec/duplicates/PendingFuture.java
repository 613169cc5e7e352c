package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's future with a list of listeners to run on completion (not rebuilt here). */
public class PendingFuture extends FutureAdapter {
    public final Listeners listeners = new Listeners();

    /** Listeners of a pending future; each runs on its executor once the future is done. */
    public class Listeners {

        public void add(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
