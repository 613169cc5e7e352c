package com.lanbetec.duplicates;

/** Stand-in for the component runtime's handler of a deferred value (not served here). */
public interface Listener<T> {
    void onAvailable(ValueProvider<T> provider);
}
