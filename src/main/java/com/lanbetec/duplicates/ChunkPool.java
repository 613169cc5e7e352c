/*
 * Holds a fixed-capacity TaggedBytes array with a fill count starting at zero, an index and a link
 * to a next Chunk.
 */
package com.lanbetec.duplicates;

public final class ChunkPool {
    public final TaggedBytes[] items;
    public Chunk nextChunk;
    public int index;
    public int count;

    public ChunkPool(int capacity) {
        this.items = new TaggedBytes[capacity];
        this.count = 0;
    }
}
