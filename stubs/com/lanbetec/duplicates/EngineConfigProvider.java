package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EngineConfigProvider (not rebuilt here). */
public interface EngineConfigProvider {

    EngineConfig provide();
}
