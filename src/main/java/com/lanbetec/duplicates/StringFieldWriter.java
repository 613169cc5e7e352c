/*
 * Applier that writes one stored string into a MessageBuilder's message.
 */
package com.lanbetec.duplicates;

public final class StringFieldWriter implements Applier {

    public final String value;

    public StringFieldWriter(String value) {
        this.value = value;
    }

    @Override
    public final void apply(MessageBuilder builder) {
        String value = this.value;
        // If the builder is marked built, ensureMutable runs first and the flag is cleared. Later
        // writes then skip this step until the builder is marked built again.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        Message.setValue((Message) builder.message, value);
    }
}
