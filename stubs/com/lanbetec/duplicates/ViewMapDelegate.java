package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ViewMapDelegate (not rebuilt here). */
public interface ViewMapDelegate {
}
