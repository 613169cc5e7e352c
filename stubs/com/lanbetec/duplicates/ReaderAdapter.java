package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's field reader over a coded input (not rebuilt here). */
public class ReaderAdapter {
    public final ProtoReader reader;

    private ReaderAdapter(ProtoReader reader) {
        this.reader = reader;
    }

    public static ReaderAdapter forReader(ProtoReader reader) {
        return new ReaderAdapter(reader);
    }
}
