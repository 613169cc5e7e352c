package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's internal settings source (not rebuilt here). */
public interface SettingsSource {
}
