package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class MessageBuilder extends BaseSession {

    public ProtoLiteBase message;

    public MessageBuilder(Object defaultInstance) {
        super(defaultInstance);
        this.message = instance;
    }
}
