package com.lanbetec.duplicates;

/**
 * Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). Some
 * files name its built flag built or shared, and its message message.
 */
public class ProtoBuilder extends BaseSession {
    public boolean built;
    public boolean shared;
    public ProtoLiteBase message;

    public ProtoBuilder(Object defaultInstance) {
        super(defaultInstance);
        this.message = instance;
    }
}
