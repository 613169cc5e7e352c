package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlaybackConfig (not rebuilt here). */
public interface PlaybackConfig {
}
