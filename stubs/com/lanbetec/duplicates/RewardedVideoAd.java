package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RewardedVideoAd (not rebuilt here). */
public interface RewardedVideoAd {
}
