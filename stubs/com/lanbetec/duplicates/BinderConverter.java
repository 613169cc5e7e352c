package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's converter of a binder to its interface (not rebuilt here). Some
 * files name the method asInterface, others convert; each implementation gives one of the two.
 */
public interface BinderConverter {

    default Object asInterface(Object binder) {
        return convert(binder);
    }

    default Object convert(Object binder) {
        return asInterface(binder);
    }
}
