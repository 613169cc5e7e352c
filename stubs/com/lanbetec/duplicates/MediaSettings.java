package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MediaSettings (not rebuilt here). */
public interface MediaSettings {
}
