package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's owner of a video player holder (not rebuilt here). */
public class MetadataOwner {
    public PlayerHolder holder;
}
