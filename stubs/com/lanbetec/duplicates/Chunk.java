package com.lanbetec.duplicates;

/** Stand-in for the media player's chunk of pooled bytes (not served here). */
public class Chunk {
}
