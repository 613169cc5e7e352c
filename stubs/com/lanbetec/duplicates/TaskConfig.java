package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TaskConfig (not rebuilt here). */
public interface TaskConfig {
}
