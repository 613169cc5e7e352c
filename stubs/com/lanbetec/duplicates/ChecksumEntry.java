package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class ChecksumEntry extends PlainProtoMessage {
    private static final ChecksumEntry DEFAULT_INSTANCE = new ChecksumEntry();

    static {
        registerDefaultInstance(ChecksumEntry.class, DEFAULT_INSTANCE);
    }

    public static ChecksumEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new ChecksumEntry();
    }
}
