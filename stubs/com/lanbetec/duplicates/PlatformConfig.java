package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlatformConfig (not rebuilt here). */
public interface PlatformConfig {
}
