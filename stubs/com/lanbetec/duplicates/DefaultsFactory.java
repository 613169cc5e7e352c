package com.lanbetec.duplicates;

/** Stand-in for a library's factory of defaults (not served here). */
public class DefaultsFactory {
}
