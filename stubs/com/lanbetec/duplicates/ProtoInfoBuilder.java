package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class ProtoInfoBuilder extends BaseSession {

    public ProtoInfoBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
