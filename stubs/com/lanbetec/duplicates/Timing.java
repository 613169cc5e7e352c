package com.lanbetec.duplicates;

/** Stand-in for a library's timing record (not served here): it notes when it was made. */
public class Timing {
    public final long startNanos = System.nanoTime();
}
