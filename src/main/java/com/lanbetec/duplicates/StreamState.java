/*
 * Holds the mutable state for one stream: its dimensions and rotation, a reused StreamFlags
 * object, and references to the header, reader, byte source and frame info, plus a fixed owner.
 */
package com.lanbetec.duplicates;

public final class StreamState {
    public int width;
    public int height;
    public int rotation;
    public final StreamFlags state = new StreamFlags();
    public FrameHeader frameHeader;
    public ReaderHandle reader;
    public TaggedBytes decoder;
    public FrameInfo frameInfo;
    public final StreamOwner owner;

    public StreamState(StreamOwner owner) {
        this.owner = owner;
    }

    /**
     * Resets the flags object in place and clears the reader, the byte source and the dimensions,
     * but keeps frameHeader, frameInfo and owner.
     */
    public final void reset() {
        this.state.phase = 0;
        this.state.position = 0L;
        this.state.eof = false;
        this.state.ready = false;
        this.state.cache = null;
        this.reader = null;
        this.decoder = null;
        this.width = 0;
        this.height = 0;
        this.rotation = 0;
    }
}
