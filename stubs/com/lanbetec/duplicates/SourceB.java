package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's graph factories over one provider (not rebuilt here). */
public class SourceB implements Provider2 {
    public final Provider3 source;

    public SourceB(Provider3 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
