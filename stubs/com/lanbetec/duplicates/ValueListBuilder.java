package com.lanbetec.duplicates;

/** Stand-in for a library's list builder (not served here). */
public class ValueListBuilder {
    private final ValueList list = new ValueList();

    public ValueListBuilder add(Object value) {
        list.add(value);
        return this;
    }

    public ValueList build() {
        ValueList copy = new ValueList();
        copy.addAll(list);
        return copy;
    }
}
