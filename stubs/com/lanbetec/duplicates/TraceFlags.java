package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's tracing flags (not rebuilt here). */
public class TraceFlags {
    public static final AdFlag enabled = new AdFlag("gads:trace:enabled", false);
}
