package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal KeyStream (not rebuilt here). */
public class KeyStream {
    public final byte[] bytes;
    public byte[] state;
    public int x;
    public int y;

    public KeyStream(byte[] bytes) {
        this.bytes = bytes;
    }
}
