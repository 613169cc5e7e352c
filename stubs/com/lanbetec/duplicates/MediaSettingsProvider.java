package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MediaSettingsProvider (not rebuilt here). */
public interface MediaSettingsProvider {

    MediaSettings provide();
}
