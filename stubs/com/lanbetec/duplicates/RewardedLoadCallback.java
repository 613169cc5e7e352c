package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RewardedLoadCallback (not rebuilt here). */
public interface RewardedLoadCallback {
}
