package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdMetadataListener (not rebuilt here). */
public interface AdMetadataListener {
}
