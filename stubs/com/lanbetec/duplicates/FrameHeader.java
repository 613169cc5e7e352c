package com.lanbetec.duplicates;

/** Stand-in for a stream's frame header (not served here). */
public class FrameHeader {
}
