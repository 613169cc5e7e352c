package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SettingsStore (not rebuilt here). */
public interface SettingsStore {
}
