package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal FullScreenCallback (not rebuilt here). */
public interface FullScreenCallback {
}
