package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal WrappedTarget (not rebuilt here). */
public interface WrappedTarget {

    void trigger();
}
