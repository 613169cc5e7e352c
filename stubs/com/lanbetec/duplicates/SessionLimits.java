package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's session limits: a count and a duration, each under its lock (not rebuilt here). */
public class SessionLimits {
    public final Object countLock = new Object();
    public final Object durationLock = new Object();
    public int count;
    public long duration;
}
