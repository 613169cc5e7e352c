package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SettingsModule (not rebuilt here). */
public class SettingsModule {
}
