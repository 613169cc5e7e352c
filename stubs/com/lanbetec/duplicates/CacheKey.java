package com.lanbetec.duplicates;

/** Stand-in for the animation library's cached file type (not served here): the file name extension, e.g. ".json". */
public class CacheKey {
    public final String extension;

    public CacheKey(String extension) {
        this.extension = extension;
    }
}
