package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MessageView (not rebuilt here). */
public interface MessageView {

    Object dynamicMethod(int a, Object b, Object c);
}
