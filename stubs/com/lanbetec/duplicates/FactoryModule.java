package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal FactoryModule (not rebuilt here). */
public interface FactoryModule {
}
