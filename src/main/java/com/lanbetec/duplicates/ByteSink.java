/*
 * Abstract destination for a slice of a byte array, given by offset and length.
 */
package com.lanbetec.duplicates;

public abstract class ByteSink {
    public abstract void write(byte[] buffer, int offset, int length);
}
