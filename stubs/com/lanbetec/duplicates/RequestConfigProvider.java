package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RequestConfigProvider (not rebuilt here). */
public interface RequestConfigProvider {

    Object provide();
}
