package com.lanbetec.duplicates;

/** Stand-in for the media player's entry a resource pair points at (not served here). */
public class ResourceEntry {
}
