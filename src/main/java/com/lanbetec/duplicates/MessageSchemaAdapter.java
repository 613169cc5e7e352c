/*
 * Recognises extensible messages and looks up extension entries in a lookup's entries by
 * containing message and field number.
 */
package com.lanbetec.duplicates;

// Apart from findEntry and supportsFields, every operation here ends in a NullPointerException.
public final class MessageSchemaAdapter extends SchemaAdapter {
    @Override
    public final FieldStore getFields(Object obj) {
        FieldStore fields = ((ExtensibleMessage) obj).fields;
        throw null;
    }

    @Override
    public final FieldStore getMutableFields(Object obj) {
        ExtensibleMessage message = (ExtensibleMessage) obj;
        throw null;
    }

    @Override
    public final Object findEntry(ExtensionLookup lookup, MessageBase message, int number) {
        // The key pairs the containing message with the field number, so the same number under
        // another message finds a different entry; whatever entries.get returns is cast to
        // ExtensionEntry, so a stored value of another type throws ClassCastException.
        return (ExtensionEntry) lookup.entries.get(new LookupKey(message, number));
    }

    @Override
    public final Object parseEntry(FieldReader reader, Object obj, ExtensionLookup lookup, FieldStore fields, Object obj2, UnknownFieldHandler unknownFields) {
        throw null;
    }

    @Override
    public final void freezeFields(Object obj) {
        FieldStore fields = ((ExtensibleMessage) obj).fields;
        throw null;
    }

    @Override
    public final void readItem(FieldReader reader, Object obj, ExtensionLookup lookup, FieldStore fields) {
        throw null;
    }

    @Override
    public final void readRawItem(RawInput input, Object obj, ExtensionLookup lookup, FieldStore fields) {
        throw null;
    }

    @Override
    public final boolean supportsFields(MessageBase message) {
        // Gives false for any message that is not an ExtensibleMessage, including null, since
        // instanceof is false for null.
        return message instanceof ExtensibleMessage;
    }
}
