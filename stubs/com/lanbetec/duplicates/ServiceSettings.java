package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceSettings (not rebuilt here). */
public interface ServiceSettings {
}
