package com.lanbetec.duplicates;

import java.io.Reader;

/** Stand-in for the ads SDK's source of characters to decode (not rebuilt here). */
public class ReaderSource {
    public final Reader reader;

    private ReaderSource(Reader reader) {
        this.reader = reader;
    }

    public static ReaderSource from(Reader reader) {
        return new ReaderSource(reader);
    }
}
