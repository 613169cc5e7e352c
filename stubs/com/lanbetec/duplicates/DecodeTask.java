package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DecodeTask (not rebuilt here). */
public class DecodeTask {

    public DecodeTask(Decoder decoder, ReaderSource readerSource1) {
    }
}
