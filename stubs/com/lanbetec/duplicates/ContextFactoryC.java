package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's graph factories over its context module (not rebuilt here). */
public class ContextFactoryC implements Provider2 {
    public final ContextModule module;

    public ContextFactoryC(ContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ads graph not rebuilt here");
    }
}
