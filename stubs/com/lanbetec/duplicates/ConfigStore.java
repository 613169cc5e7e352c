package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConfigStore (not rebuilt here). */
public interface ConfigStore {
}
