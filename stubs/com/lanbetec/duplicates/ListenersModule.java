package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ListenersModule (not rebuilt here). */
public interface ListenersModule {
}
