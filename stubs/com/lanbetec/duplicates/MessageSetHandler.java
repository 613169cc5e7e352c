package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's message-set schema (not rebuilt here). */
public class MessageSetHandler extends UnbuiltSchema {
    public final Object unknownFields;
    public final ExtensionHandler extensions;

    public MessageSetHandler(Object unknownFields, ExtensionHandler extensions, ProtoLiteBase defaultInstance) {
        super(null);
        this.unknownFields = unknownFields;
        this.extensions = extensions;
    }
}
