package com.lanbetec.duplicates;

/** Stand-in for the media player's source of track selections (not served here). */
public interface SelectionSource {
}
