package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the animation library's content that key paths reach (not served here). */
public interface KeyPathContent extends Content {
    void resolveKeyPath(PropertyPath keyPath, int depth, List<PropertyPath> accumulator, PropertyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, ValueCallback2<T> callback);
}
