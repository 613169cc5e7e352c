package com.lanbetec.duplicates;

/**
 * Stand-in for the protocol-buffer runtime's generated lite message builder (not rebuilt here).
 * Copying a built message before a change is not rebuilt.
 */
public class BaseSession {
    public final ProtoLiteBase defaultInstance;
    public ProtoLiteBase instance;
    public boolean isBuilt;

    public BaseSession(Object defaultInstance) {
        this.defaultInstance = (ProtoLiteBase) defaultInstance;
        this.instance = defaultInstance == null ? null
                : (ProtoLiteBase) this.defaultInstance.dynamicMethod(ProtoLiteBase.NEW_MUTABLE_INSTANCE, null, null);
    }

    public SourceData getSource() {
        return defaultInstance;
    }

    public void copyOnWrite() {
        throw new UnsupportedOperationException("copying protobuf messages is not rebuilt here");
    }

    public void ensureMutable() {
        copyOnWrite();
    }

    public ProtoLiteBase build() {
        isBuilt = true;
        return instance;
    }
}
