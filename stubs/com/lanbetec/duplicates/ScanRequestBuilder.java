package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class ScanRequestBuilder extends BaseSession {

    public ScanRequestBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
