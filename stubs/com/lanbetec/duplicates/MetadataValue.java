package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MetadataValue (not rebuilt here). */
public interface MetadataValue {
}
