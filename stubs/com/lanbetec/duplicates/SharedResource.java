package com.lanbetec.duplicates;

/** Stand-in for a library's shared resource (not served here). */
public class SharedResource {
}
