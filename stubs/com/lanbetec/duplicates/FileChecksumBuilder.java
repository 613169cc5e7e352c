package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class FileChecksumBuilder extends BaseSession {

    public FileChecksumBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
