package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's message helpers (not rebuilt here). */
public class MessageLib {

    /** Adds every element to the list; a null element is refused. */
    public static void addAll(Iterable values, ProtoList list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
