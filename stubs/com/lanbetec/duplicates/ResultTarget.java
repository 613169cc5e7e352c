package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultTarget (not rebuilt here). */
public abstract class ResultTarget {
    public Object key;
    public Object value;
}
