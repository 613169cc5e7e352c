package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal InstanceHolder (not rebuilt here). */
public abstract class InstanceHolder {
    public Object instance;
}
