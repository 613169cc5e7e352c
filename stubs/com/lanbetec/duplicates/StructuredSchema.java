package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's schema built from a message description (not rebuilt here). */
public class StructuredSchema {

    public static SchemaHandle create(RawMessageInfo layout, Object instances, Object lists, Object unknownFields, ExtensionHandler extensions, Object maps) {
        return new UnbuiltSchema(layout);
    }
}
