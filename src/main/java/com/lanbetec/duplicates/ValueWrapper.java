/*
 * Wraps a value so that equality and hashing depend on the value alone; the flags and the pending
 * list do not count.
 */
package com.lanbetec.duplicates;

public final class ValueWrapper {
    public final Object value;
    public boolean enabled;
    public boolean checked;

    public ValueList pending;

    public ValueWrapper(Object value) {
        this.value = value;
        this.pending = new ValueList();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact ValueWrapper matches, not a subclass, and a null value makes equals and
        // hashCode throw.
        if (o == null || (ValueWrapper.class != o.getClass())) return false;

        return value.equals(((ValueWrapper) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
