package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's CSI (timing report) reporter (not rebuilt here): it keeps its settings and sends nothing. */
public class CsiReporter {
    public static Object target;
    public static CsiConfig config;

    public static void configure(Object reportTarget, CsiConfig csiConfig) {
        target = reportTarget;
        config = csiConfig;
    }
}
