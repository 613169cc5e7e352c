package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal H5AdsManager (not rebuilt here). */
public interface H5AdsManager {
}
