/*
 * A Provider2 whose get always returns null; the module passed in is not kept.
 */
package com.lanbetec.duplicates;

public final class NullResultProvider implements Provider2 {
    public NullResultProvider(ProviderModule module) {

    }

    @Override
    public final Object get() {
        return null;
    }
}
