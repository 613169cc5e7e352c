package com.lanbetec.duplicates;

/** Stand-in for the component runtime's provider of a value not yet there (not served here). */
public final class Uninitialized implements ValueProvider<Object> {
    public static final Uninitialized INSTANCE = new Uninitialized();

    @Override
    public Object get() {
        return null;
    }
}
