package com.lanbetec.duplicates;

/** Stand-in for a protocol-buffer message schema whose parsing is not rebuilt here. */
public class UnbuiltSchema implements SchemaHandle {
    public final RawMessageInfo layout;

    public UnbuiltSchema(RawMessageInfo layout) {
        this.layout = layout;
    }

    @Override
    public void mergeFrom(Object message, CodedInputReader reader, ExtensionRegistry registry) {
        // Always throws, where protobuf's schema would read fields into the message.
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }

    @Override
    public void mergeFrom(Object message, Object reader, ProtoRegistry registry) {
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }

    @Override
    public void makeImmutable(Object message) {
    }
}
