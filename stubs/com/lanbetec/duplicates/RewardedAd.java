package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RewardedAd (not rebuilt here). */
public interface RewardedAd {
}
