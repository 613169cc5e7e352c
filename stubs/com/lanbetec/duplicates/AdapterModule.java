package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdapterModule (not rebuilt here). */
public interface AdapterModule {
}
