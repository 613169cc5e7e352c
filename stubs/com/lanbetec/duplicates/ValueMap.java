package com.lanbetec.duplicates;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a library's immutable map (not served here): it keeps its entries in order and caches its key set. */
public class ValueMap {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
    public ValueSet keySet;

    public ValueMap(Object... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            entries.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public ValueSet createKeySet() {
        return new ValueSet(entries.keySet());
    }
}
