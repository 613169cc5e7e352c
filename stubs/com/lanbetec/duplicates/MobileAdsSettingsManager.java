package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MobileAdsSettingsManager (not rebuilt here). */
public interface MobileAdsSettingsManager {
}
