package com.lanbetec.duplicates;

/** Stand-in for a stream's reader (not served here). */
public class ReaderHandle {
}
