package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdOptions (not rebuilt here). */
public interface AdOptions {
}
