/*
 * Wraps one ValueSource in a final field set at construction.
 */
package com.lanbetec.duplicates;

public final class ValueSourceHolder {
    public final ValueSource source;

    public ValueSourceHolder(ValueSource source) {
        this.source = source;
    }
}
