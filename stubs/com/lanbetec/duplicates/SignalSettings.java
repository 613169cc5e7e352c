package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's builder of its signal message (not rebuilt here): merging serialised bytes is not rebuilt. */
public class SignalSettings extends ProtoBuilder {
    public long value;

    public SignalSettings(Object defaultInstance) {
        super(defaultInstance);
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void mergeFrom(byte[] data, int offset, int length, ProtoRegistry registry) throws ProtoParseException {
        throw new UnsupportedOperationException("protobuf parsing is not rebuilt here");
    }
}
