package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MetadataListener (not rebuilt here). */
public interface MetadataListener {

    void onMetadata(MetadataValue metadataValue);
}
