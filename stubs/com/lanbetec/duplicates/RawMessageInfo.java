package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's raw description of a generated message (not rebuilt here). */
public class RawMessageInfo {
    public final ProtoLiteBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = (ProtoLiteBase) defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    public ProtoLiteBase getDefaultInstance() {
        return defaultInstance;
    }

    /** 1 for proto2, 2 for proto3: the first character of the info string says which. */
    public int getSyntax() {
        return !info.isEmpty() && (info.charAt(0) & 1) == 0 ? 2 : 1;
    }

    public boolean isMessageSet() {
        return !info.isEmpty() && (info.charAt(0) & 2) == 2;
    }
}
