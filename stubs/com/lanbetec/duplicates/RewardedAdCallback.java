package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RewardedAdCallback (not rebuilt here). */
public interface RewardedAdCallback {
}
