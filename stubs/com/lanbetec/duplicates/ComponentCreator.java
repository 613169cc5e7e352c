package com.lanbetec.duplicates;

/** Stand-in for the component runtime's component factory (not served here). */
public interface ComponentCreator {
    Object create(ComponentLookup container);
}
