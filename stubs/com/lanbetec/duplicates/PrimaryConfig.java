package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PrimaryConfig (not rebuilt here). */
public interface PrimaryConfig {
}
