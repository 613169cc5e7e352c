/*
 * Collects written bytes into a list of LiteralByteString chunks and joins them with ByteString.U
 * in toByteString. Writes fill the current buffer; when it is full, flushBuffer moves it into
 * flushedChunks and allocates a larger one. flushedSize plus position is the total length written.
 * The write methods, toByteString and the size read in toString lock on the stream.
 */
package com.lanbetec.duplicates;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutputStream extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Chunks in write order. The list is never cleared, so each toByteString returns every byte
     * written since construction.
     */
    public final ArrayList flushedChunks;
    public final int initialCapacity;
    /**
     * Number of bytes already held in flushedChunks.
     */
    public int flushedSize;
    public byte[] buffer;
    public int position;

    public ByteStringOutputStream(int capacity) {
        this.initialCapacity = 128;
        this.flushedChunks = new ArrayList();
        this.buffer = new byte[128];
    }

    public final synchronized ByteString toByteString() {
        int length = this.buffer.length;
        int pos = this.position;
        // A full buffer is handed over without a copy because it is replaced right after. A
        // partial buffer must be copied because later writes reuse the same array from index 0.
        if (length <= pos) {
            this.flushedChunks.add(new LiteralByteString(this.buffer));
            this.buffer = EMPTY_BYTES;
        } else if (pos > 0) {
            byte[] bytes = Arrays.copyOf(this.buffer, pos);
            this.flushedChunks.add(new LiteralByteString(bytes));
        }
        flushedSize += this.position;
        this.position = 0;
        return ByteString.U(this.flushedChunks);
    }

    @Override
    public final synchronized void write(byte[] bytes, int position, int length) {
        byte[] current = this.buffer;
        int capacity = current.length;
        int pos = this.position;
        int remaining = capacity - pos;
        // If the data fits, one copy is enough. Otherwise the data is split: for example, with a
        // 128-byte buffer at position 100 and length 50, 28 bytes fill the buffer and the other 22
        // start the new one.
        if (remaining >= length) {
            System.arraycopy(bytes, position, current, pos, length);
            this.position += length;
        } else {
            System.arraycopy(bytes, position, current, pos, remaining);
            length -= remaining;
            // Passing the leftover length makes the new buffer big enough to take the rest in a
            // single copy.
            this.flushBuffer(length);
            System.arraycopy(bytes, position + remaining, this.buffer, 0, length);
            this.position = length;
        }

    }

    @Override
    public final synchronized void write(int value) {
        // This is also true right after toByteString has swapped in EMPTY_BYTES, whose length is
        // 0.
        if (this.position == this.buffer.length) {
            this.flushBuffer(1);
        }

        byte[] current = this.buffer;
        int pos = this.position;
        this.position = pos + 1;
        current[pos] = (byte)value;
    }

    /**
     * Pushes the whole array, so callers call it only when the buffer is full. It takes no lock of
     * its own; both write methods call it while holding the stream's lock.
     */
    public final void flushBuffer(int minSize) {
        this.flushedChunks.add(new LiteralByteString(this.buffer));
        flushedSize += buffer.length;
        // The new buffer grows with the data. For example, with 384 bytes flushed and a 1-byte
        // need, the size is max(128, max(1, 192)) = 192.
        this.buffer = new byte[Math.max(initialCapacity, Math.max(minSize, flushedSize >>> 1))];
        this.position = 0;
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        // The two fields are read under the lock so their sum matches a single moment.
        synchronized (this) {
            size = this.flushedSize + this.position;
        }
        return String.format("<ByteString.Output@%s size=%d>", hash, size);
    }
}
