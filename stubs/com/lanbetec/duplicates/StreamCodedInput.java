package com.lanbetec.duplicates;

import java.io.InputStream;

/** Stand-in for the protocol-buffer runtime's coded input over a stream (not rebuilt here). */
public class StreamCodedInput extends CodedInput {
    public final InputStream input;

    public StreamCodedInput(InputStream input) {
        this.input = input;
    }
}
