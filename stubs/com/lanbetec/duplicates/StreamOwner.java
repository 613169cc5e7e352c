package com.lanbetec.duplicates;

/** Stand-in for the owner of a stream state (not served here). */
public class StreamOwner {
}
