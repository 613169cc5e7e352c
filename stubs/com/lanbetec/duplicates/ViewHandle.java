package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ViewHandle (not rebuilt here). */
public interface ViewHandle {
}
