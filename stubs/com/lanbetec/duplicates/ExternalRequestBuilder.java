package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class ExternalRequestBuilder extends BaseSession {

    public ExternalRequestBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
