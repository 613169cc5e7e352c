package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's empty list, under the name one file gives it (not rebuilt here). */
public class ItemListImpl {
    public static final ItemList EMPTY = ItemList.getDefaultInstance();
}
