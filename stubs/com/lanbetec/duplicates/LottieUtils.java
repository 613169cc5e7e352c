package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's helpers (not served here). */
public final class LottieUtils {

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Adds the content's key path when the key path matches its name at this depth. */
    public static void resolveKeyPath(PropertyPath keyPath, int depth, List<PropertyPath> accumulator,
            PropertyPath currentPartialKeyPath, KeyPathContent content) {
        if (keyPath.matches(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
