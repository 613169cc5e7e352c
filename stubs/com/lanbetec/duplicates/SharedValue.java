package com.lanbetec.duplicates;

/** Stand-in for a library's shared value (not served here). */
public class SharedValue {
    public final SharedHolder owner;

    public SharedValue(SharedHolder owner) {
        this.owner = owner;
    }
}
