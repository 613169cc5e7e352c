package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SettingsSource (not rebuilt here). */
public interface SettingsSource {
}
