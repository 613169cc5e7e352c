package com.lanbetec.duplicates;

/** Stand-in for a library's wall clock (not served here). */
public class DefaultClock {
}
