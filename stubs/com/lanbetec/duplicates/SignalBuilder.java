package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's builder of its signal message (not rebuilt here). */
public class SignalBuilder extends ProtoBuilder {

    public SignalBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
