package com.lanbetec.duplicates;

/** Stand-in for a library's primary provider (not served here). */
public class PrimaryProvider {
}
