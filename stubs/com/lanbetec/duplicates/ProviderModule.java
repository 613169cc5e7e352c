package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ProviderModule (not rebuilt here). */
public interface ProviderModule {
}
