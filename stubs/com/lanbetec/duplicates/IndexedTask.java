package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal IndexedTask (not rebuilt here). */
public class IndexedTask {

    public IndexedTask(SignalContext signalContext, SignalSettings signalSettings1, int c) {
    }
}
