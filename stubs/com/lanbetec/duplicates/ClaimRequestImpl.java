package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClaimRequestImpl (not rebuilt here). */
public abstract class ClaimRequestImpl {
    public Object params;
    public Object spec;
}
