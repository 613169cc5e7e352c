package com.lanbetec.duplicates;

/** Stand-in for a library's pair of strings (not served here). */
public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
