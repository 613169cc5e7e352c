package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's coded input reader (not rebuilt here). */
public interface ProtoReader {

    void checkLastTag(int tag) throws ProtoParseException;
}
