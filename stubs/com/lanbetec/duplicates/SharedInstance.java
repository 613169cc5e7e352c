package com.lanbetec.duplicates;

/** Stand-in for a library's shared default instance (not served here). */
public class SharedInstance {
}
