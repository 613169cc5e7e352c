package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PreferenceStore (not rebuilt here). */
public interface PreferenceStore {
}
