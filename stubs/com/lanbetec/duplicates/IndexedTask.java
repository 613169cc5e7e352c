package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal IndexedTask (not rebuilt here). */
public class IndexedTask {
    public final SignalContext signalContext;
    public final SignalSettings signalSettings;
    public final int c;

    public IndexedTask(SignalContext signalContext, SignalSettings signalSettings, int c) {
        this.signalContext = signalContext;
        this.signalSettings = signalSettings;
        this.c = c;
    }
}
