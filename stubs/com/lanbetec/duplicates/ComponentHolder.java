package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ComponentHolder (not rebuilt here). */
public abstract class ComponentHolder {
    public Object firstKey;
    public Object secondKey;
}
