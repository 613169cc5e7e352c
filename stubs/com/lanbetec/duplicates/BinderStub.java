package com.lanbetec.duplicates;

/** Stand-in for play services' binder stub base, under the name the proxy stubs use (not served here). */
public abstract class BinderStub extends BinderBase {

    public BinderStub(String descriptor) {
        super(descriptor);
    }
}
