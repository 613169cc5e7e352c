package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's builder of its token message (not rebuilt here). */
public class TokenBuilder extends ProtoBuilder {

    public TokenBuilder(Object defaultInstance) {
        super(defaultInstance);
    }

    public TokenBuilder addChunk(ProtoBytes chunk) {
        ((TokenProto) instance).chunks.add(chunk);
        return this;
    }
}
