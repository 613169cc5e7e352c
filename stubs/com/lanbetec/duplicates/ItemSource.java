package com.lanbetec.duplicates;

/** Stand-in for the source a media item comes from (not served here). */
public interface ItemSource {
}
