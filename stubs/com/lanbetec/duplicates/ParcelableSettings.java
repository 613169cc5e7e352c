package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ParcelableSettings (not rebuilt here). */
public interface ParcelableSettings {
}
