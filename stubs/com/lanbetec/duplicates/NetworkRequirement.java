package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's network types a work can require (not served here). */
public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
