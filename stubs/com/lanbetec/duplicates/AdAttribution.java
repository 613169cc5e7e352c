package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdAttribution (not rebuilt here). */
public interface AdAttribution {
}
