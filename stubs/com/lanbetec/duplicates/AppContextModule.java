package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AppContextModule (not rebuilt here). */
public interface AppContextModule {
}
