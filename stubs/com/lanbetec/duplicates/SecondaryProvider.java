package com.lanbetec.duplicates;

/** Stand-in for a library's secondary provider (not served here). */
public class SecondaryProvider {
}
