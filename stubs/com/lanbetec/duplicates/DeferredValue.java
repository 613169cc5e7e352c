package com.lanbetec.duplicates;

/** Stand-in for the component runtime's deferred value (not served here). */
public interface DeferredValue<T> {
}
