package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceSettingsProvider (not rebuilt here). */
public interface ServiceSettingsProvider {

    ServiceSettings get();
}
