package com.lanbetec.duplicates;

/** Stand-in for the component runtime's provider of a value still to be added (not served here). */
public interface PendingValue {
    Object get();
}
