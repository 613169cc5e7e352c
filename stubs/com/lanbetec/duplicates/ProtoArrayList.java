package com.lanbetec.duplicates;

import java.util.ArrayList;

/** Stand-in for the protocol-buffer runtime's array-backed repeated-field list (not rebuilt here). */
public class ProtoArrayList extends ArrayList implements ProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(0);

    static {
        EMPTY.makeImmutable();
    }

    private boolean modifiable = true;

    public ProtoArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        ProtoArrayList copy = new ProtoArrayList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    /**
     * Only this add checks the flag in this stub, while protobuf's list throws
     * UnsupportedOperationException on every change once immutable.
     */
    @Override
    public boolean add(Object element) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        return super.add(element);
    }
}
