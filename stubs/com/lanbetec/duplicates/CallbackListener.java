package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener that hands a finished generation to its load callback (not rebuilt here). */
public class CallbackListener implements Runnable {
    public final PendingResult result;
    public final LoadCallback callback;

    public CallbackListener(PendingResult result, LoadCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
