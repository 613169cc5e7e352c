package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the animation library's key path (not served here): content names, "*" matching any one. */
public class PropertyPath {
    public final List<String> keys;

    public PropertyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public boolean matches(String name, int depth) {
        return depth < keys.size() && (keys.get(depth).equals(name) || keys.get(depth).equals("*"));
    }

    public PropertyPath addKey(String key) {
        List<String> longer = new ArrayList<>(keys);
        longer.add(key);
        return new PropertyPath(longer.toArray(new String[0]));
    }
}
