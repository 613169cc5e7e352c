/*
 * Reads the bytes of a series of ByteBuffers as one InputStream, each buffer from its own position
 * up to its limit. nextBuffer loads the next buffer and caches either its backing array and offset
 * or, for a direct buffer, its native address. advance moves the cursor and calls nextBuffer once
 * the current limit is reached. The stream ends when bufferIndex reaches bufferCount.
 */
package com.lanbetec.duplicates;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public Iterator bufferElements;
    public ByteBuffer currentBuffer;
    public int position;
    public long address;
    public int bufferIndex;
    public int bufferCount;
    public boolean isArray;
    public byte[] array;
    public int arrayOffset;

    public ByteBufferInputStream(Iterable bufferElements) {
        this.bufferElements = bufferElements.iterator();
        this.bufferCount = 0;
        // The Iterable is walked a second time only to count its buffers, so it must yield the
        // same buffers on each pass.
        for (ByteBuffer byteBuffer : (Iterable<ByteBuffer>) bufferElements) {
            this.bufferCount++;
        }
        // Starts at -1 so the first nextBuffer call makes it 0; with no buffers it ends at 0,
        // which equals bufferCount, so read returns -1 at once.
        this.bufferIndex = -1;
        if (!nextBuffer()) {
            this.currentBuffer = ProtoConstants.EMPTY_BUFFER;
            this.bufferIndex = 0;
            this.position = 0;
            this.address = 0;
        }
    }

    public final void advance(int i) {
        this.position += i;
        if (this.position == this.currentBuffer.limit()) {
            nextBuffer();
        }
    }

    public final boolean nextBuffer() {
        // This is incremented even when no buffer remains, so after the last buffer bufferIndex
        // equals bufferCount; with two buffers it becomes 2.
        this.bufferIndex++;
        if (!this.bufferElements.hasNext()) {
            return false;
        }
        ByteBuffer byteBuffer = (ByteBuffer) this.bufferElements.next();
        this.currentBuffer = byteBuffer;
        this.position = byteBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.isArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            // direct buffer: read through its native address
            this.isArray = false;
            this.address = UnsafeAccess.memory.getLong(this.currentBuffer, UnsafeAccess.BUFFER_ADDRESS_OFFSET);
            this.array = null;
        }
        return true;
    }

    @Override
    public final int read() {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        int i;
        if (this.isArray) {
            i = this.array[this.position + this.arrayOffset];
            advance(1);
        } else {
            i = UnsafeAccess.getByte((long) this.position + this.address);
            advance(1);
        }
        // Masks the signed byte to 0..255, so a byte of -1 returns 255 rather than the
        // end-of-stream -1.
        return i & 255;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        // Caps the length at what remains in the current buffer, so one call never crosses into
        // the next buffer and may return fewer bytes than asked for.
        int limit = this.currentBuffer.limit() - this.position;
        if (i2 > limit) {
            i2 = limit;
        }
        if (this.isArray) {
            System.arraycopy(this.array, this.position + this.arrayOffset, bArr, i, i2);
            advance(i2);
        } else {
            // The buffer's own position is saved and restored around the bulk get, so the caller's
            // buffer is left as it was.
            int position = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.position);
            this.currentBuffer.get(bArr, i, i2);
            ((Buffer) this.currentBuffer).position(position);
            advance(i2);
        }
        return i2;
    }
}
