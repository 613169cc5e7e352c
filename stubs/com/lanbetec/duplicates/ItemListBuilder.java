package com.lanbetec.duplicates;

/** Stand-in for one of the protocol-buffer runtime's generated builders (not rebuilt here). */
public class ItemListBuilder extends BaseSession {

    public ItemListBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}
