package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's empty repeated-field lists (not rebuilt here). */
public class ProtoLists {
    public static final ProtoList EMPTY_LIST = ProtoArrayList.EMPTY;
}
