package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DecodeTask (not rebuilt here). */
public class DecodeTask {
    public final Decoder decoder;
    public final ReaderSource readerSource;

    public DecodeTask(Decoder decoder, ReaderSource readerSource) {
        this.decoder = decoder;
        this.readerSource = readerSource;
    }
}
