package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdRequestContext (not rebuilt here). */
public interface AdRequestContext {
}
