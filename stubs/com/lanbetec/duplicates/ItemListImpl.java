package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ItemListImpl (not rebuilt here). */
public class ItemListImpl {
    public static ItemList EMPTY;
}
