package com.lanbetec.duplicates;

/** Stand-in for a stream's frame information (not served here). */
public class FrameInfo {
}
