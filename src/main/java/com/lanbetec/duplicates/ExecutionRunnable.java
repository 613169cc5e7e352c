/*
 * Runnable that keeps a SignalContext and, when run, initializes AdsFlags with that request's
 * context.
 */
package com.lanbetec.duplicates;

public final class ExecutionRunnable implements Runnable {
    public final SignalContext request;

    @Override
    public final void run() {
        AdsFlags.initialize(this.request.context);
    }

    public ExecutionRunnable(SignalContext request) {
        this.request = request;
    }
}
