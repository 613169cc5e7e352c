package com.lanbetec.duplicates;

/** Stand-in for a library's sync source type (not served here). */
public interface SyncSource {
}
