package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a library's keyed store (not served here): a map of updates by key. */
public class Store {
    public final Map<String, StoreUpdate> entries = new HashMap<>();

    public void put(String key, StoreUpdate update) {
        entries.put(key, update);
    }
}
