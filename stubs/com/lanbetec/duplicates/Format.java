package com.lanbetec.duplicates;

/** Stand-in for the media player's media format (not served here). */
public class Format {
}
