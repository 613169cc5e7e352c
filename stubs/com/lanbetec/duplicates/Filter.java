package com.lanbetec.duplicates;

/** Stand-in for a library's filter of int codes (not served here). */
public interface Filter {
    boolean accept(int n);
}
