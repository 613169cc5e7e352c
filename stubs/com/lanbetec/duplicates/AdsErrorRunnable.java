package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's task that tells a load callback the load failed (not rebuilt here). */
public class AdsErrorRunnable implements Runnable {
    public final AdLoadCallback callback;

    public AdsErrorRunnable(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onAdFailedToLoad(1);
        }
    }
}
