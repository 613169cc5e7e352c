package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal OpState (not rebuilt here). */
public abstract class OpState {
    public boolean active;
    public long duration;
    public long lastActiveTime;
    public long startTime;
}
