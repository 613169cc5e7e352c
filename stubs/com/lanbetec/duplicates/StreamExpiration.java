package com.lanbetec.duplicates;

/** Stand-in for the media player's stream expiration (not served here). */
public class StreamExpiration {
}
