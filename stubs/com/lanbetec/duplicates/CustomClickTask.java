package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's task that reports a native ad's custom click (not rebuilt here). */
public class CustomClickTask implements Runnable {
    public final NativeAdController controller;
    public final boolean viewMap;

    public CustomClickTask(NativeAdController controller, boolean viewMap) {
        this.controller = controller;
        this.viewMap = viewMap;
    }

    /** A custom click reports to the ad server, which is not rebuilt here. */
    @Override
    public void run() {
    }
}
