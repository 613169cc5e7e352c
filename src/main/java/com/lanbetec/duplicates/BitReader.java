/*
 * Reads big-endian bit fields from a byte array. A byte index and a bit offset within that byte
 * persist between calls, so each read continues where the previous one stopped. After each read
 * the position is checked against limit, which counts bytes.
 */
package com.lanbetec.duplicates;

import com.lanbetec.duplicates.SafeParcels;

public final class BitReader {
    public byte[] data;
    public int bytePos;
    public int bitOffset;
    public int limit;

    // Reads the next n bits, most significant bit first.
    public final int readBits(int n) {
        int wholeBytes = n >> 3;
        int result = 0;
        boolean valid = false;

        // Takes whole bytes first. For example, n 12 at bit 0 reads one byte shifted left by 4,
        // leaving n at 4 for the tail.
        for (int index = 0; index < wholeBytes; ++index) {
            int value;
            // When the reader is not byte-aligned, a byte is joined from the low bits of the
            // current byte and the high bits of the next one, so the next byte must exist.
            if (this.bitOffset != 0) {
                value = (this.data[this.bytePos] & 255) << this.bitOffset | (255 & this.data[this.bytePos + 1]) >>> 8 - this.bitOffset;
            } else {
                // This value is a signed byte; the & 255 below keeps sign bits out of result.
                value = this.data[this.bytePos];
            }

            n += -8;
            result |= (value & 255) << n;
            ++this.bytePos;
        }

        // The remaining 1 to 7 bits are read here. For example, bitOffset 3 and n 4 give endOffset
        // 7 and mask 15, selecting the fourth to seventh bits from the top, and bitOffset becomes
        // 7.
        if (n > 0) {
            int endOffset = this.bitOffset + n;
            byte mask = (byte) (255 >> 8 - n);
            if (endOffset > 8) {
                result = mask & ((this.data[this.bytePos] & 255) << endOffset - 8 | (this.data[this.bytePos + 1] & 255) >> 16 - endOffset) | result;
                ++this.bytePos;
            } else {
                result = mask & (this.data[this.bytePos] & 255) >> 8 - endOffset | result;
                if (endOffset == 8) {
                    ++this.bytePos;
                }
            }

            this.bitOffset = endOffset % 8;
        }

        int position = this.bytePos;
        // A position exactly at limit is accepted only at bit 0, meaning every byte before limit
        // has been fully consumed.
        if (position >= 0 && this.bitOffset >= 0
                && (position < this.limit || position == this.limit && this.bitOffset == 0)) {
            valid = true;
        }

        SafeParcels.checkState(valid);
        return result;
    }

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
}
