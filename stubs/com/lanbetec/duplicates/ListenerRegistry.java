package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a library's listener registry (not served here): it keeps each bound target by tag. */
public class ListenerRegistry {
    public final Map<String, ListenerTarget> bound = new HashMap<>();

    public void bind(ListenerTarget target, String tag) {
        bound.put(tag, target);
    }
}
