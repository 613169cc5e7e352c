package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdManager (not rebuilt here). */
public interface AdManager {
}
