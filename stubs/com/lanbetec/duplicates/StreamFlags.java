package com.lanbetec.duplicates;

/** Stand-in for a stream's decode flags (not served here): phase, position, end and ready flags and a cache. */
public class StreamFlags {
    public int phase;
    public long position;
    public boolean eof;
    public boolean ready;
    public byte[] cache;
}
