package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EngineConfig (not rebuilt here). */
public interface EngineConfig {
}
