package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the protocol-buffer runtime's repeated-field list (not rebuilt here). */
public interface ProtoList extends List {

    boolean isModifiable();

    default boolean isMutable() {
        return isModifiable();
    }

    void makeImmutable();

    ProtoList mutableCopyWithCapacity(int capacity);
}
