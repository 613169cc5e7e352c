package com.lanbetec.duplicates;

import java.util.Set;

/** Stand-in for the component runtime's component container (not served here). */
public interface ComponentLookup {
    <T> T get(Class<T> type);

    <T> Set<T> getSet(Class<T> type);
}
