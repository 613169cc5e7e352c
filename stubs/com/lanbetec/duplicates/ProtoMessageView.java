package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ProtoMessageView (not rebuilt here). */
public interface ProtoMessageView {

    Object dynamicMethod(int a, Object b, Object c);
}
