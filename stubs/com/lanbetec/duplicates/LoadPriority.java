package com.lanbetec.duplicates;

/** Stand-in for the image loader's load priority (not served here). */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
