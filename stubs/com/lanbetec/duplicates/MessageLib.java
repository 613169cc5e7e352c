package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's MessageLib (not rebuilt here). */
public class MessageLib {

    public static void addAll(Iterable iterable, ProtoList protoList1) {
        // GEN-BODY
    }
}
