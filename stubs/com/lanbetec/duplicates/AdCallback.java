package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdCallback (not rebuilt here). */
public interface AdCallback {
}
