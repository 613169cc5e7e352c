package com.lanbetec.duplicates;

/** Stand-in for a library's listener target type (not served here). */
public interface ListenerTarget {
}
