package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's task that reports an invalid ad unit id (not rebuilt here). */
public class InvalidAdUnitTask implements Runnable {
    public final RewardedAdLoader loader;

    public InvalidAdUnitTask(RewardedAdLoader loader) {
        this.loader = loader;
    }

    /** The invalid ad unit is reported to the load callback, which is not rebuilt here. */
    @Override
    public void run() {
    }
}
