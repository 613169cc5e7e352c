package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's SchemaAdapter (not rebuilt here). */
public abstract class SchemaAdapter {

    public abstract FieldStore getFields(Object a);

    public abstract FieldStore getMutableFields(Object a);

    public abstract Object findEntry(ExtensionLookup extensionLookup, MessageBase messageBase1, int c);

    public abstract Object parseEntry(FieldReader fieldReader, Object b, ExtensionLookup extensionLookup2, FieldStore fieldStore3, Object e, UnknownFieldHandler unknownFieldHandler5);

    public abstract boolean supportsFields(MessageBase messageBase);

    public abstract void freezeFields(Object a);

    public abstract void readItem(FieldReader fieldReader, Object b, ExtensionLookup extensionLookup2, FieldStore fieldStore3);

    public abstract void readRawItem(RawInput rawInput, Object b, ExtensionLookup extensionLookup2, FieldStore fieldStore3);
}
