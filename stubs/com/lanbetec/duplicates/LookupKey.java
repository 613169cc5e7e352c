package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's key of an extension: a message and a field number (not rebuilt here). */
public class LookupKey {
    public final Object message;
    public final int number;

    public LookupKey(Object message, int number) {
        this.message = message;
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LookupKey && ((LookupKey) other).message == message && ((LookupKey) other).number == number;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(message) * 65535 + number;
    }
}
