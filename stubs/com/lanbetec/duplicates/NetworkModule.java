package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NetworkModule (not rebuilt here). */
public interface NetworkModule {
}
