package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal KeyStream (not rebuilt here). */
public class KeyStream {
    public byte[] state;
    public int x;
    public int y;

    public KeyStream(byte[] bytes) {
    }
}
