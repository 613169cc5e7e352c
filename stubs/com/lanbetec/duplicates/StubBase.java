package com.lanbetec.duplicates;

/** Stand-in for play services' binder stub base, under the name the sign-in callbacks use (not served here). */
public abstract class StubBase extends BinderBase {

    public StubBase(String descriptor) {
        super(descriptor);
    }
}
