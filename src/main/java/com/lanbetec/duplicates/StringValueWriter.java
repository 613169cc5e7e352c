/*
 * Callback that writes its stored string into the given Payload with writeString.
 */
package com.lanbetec.duplicates;

public final class StringValueWriter implements ChecksumCallback {
    public final String value;

    @Override
    public final void accept(Payload protoWriter) {
        protoWriter.writeString(this.value);
    }

    public StringValueWriter(String value) {
        this.value = value;
    }
}
