package com.lanbetec.duplicates;

/** Stand-in for the media scanner a deferred scan task is built with (not served here). */
public class MediaScanner {
}
