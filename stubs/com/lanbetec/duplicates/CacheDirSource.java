package com.lanbetec.duplicates;

/** Stand-in for the animation library's provider of the network cache folder (not served here). */
public interface CacheDirSource {
}
