package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdRequestInfo (not rebuilt here). */
public abstract class AdRequestInfo {
    public Object requestSource;
    public boolean testMode;
}
