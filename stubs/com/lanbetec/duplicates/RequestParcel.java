package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestParcel (not rebuilt here). */
public abstract class RequestParcel {
    public String adUnitId;
}
