package com.lanbetec.duplicates;

/** Stand-in for a library's default implementation of DefaultsProvider (not served here). */
public class DefaultsImpl implements DefaultsProvider {
}
