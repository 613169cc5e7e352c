package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SettingsComponent (not rebuilt here). */
public interface SettingsComponent {
}
