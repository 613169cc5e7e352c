/*
 * Returns a new SimpleResult on every get call, keeping no state.
 */
package com.lanbetec.duplicates;

public final class SimpleFactory implements Provider2 {

    @Override
    public final Object get() {
       return new SimpleResult();
    }
}
