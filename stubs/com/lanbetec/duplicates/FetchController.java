package com.lanbetec.duplicates;

/** Stand-in for a library's fetch controller (not served here): it holds the current fetch state. */
public class FetchController {
    public FetchState state;
}
