/*
 * Read-only list view that forwards size, element lookup and toList to a wrapped ElementList.
 * addChangeListener throws UnsupportedOperationException, as do the mutators inherited from
 * AbstractList.
 */
package com.lanbetec.duplicates;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableProtoList extends AbstractList implements RandomAccess, ElementList {
    public final ElementList wrapped;

    public UnmodifiableProtoList(ElementList wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object getElement(int position) {
        return wrapped.getElement(position);
    }

    @Override
    public final List toList() {
        return wrapped.toList();
    }

    @Override
    public final void addChangeListener(ByteString data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return wrapped.size();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ProtoListIterator(this, i);
    }

    @Override
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ElementList copy() {
        // No copy is made; the same view is returned.
        return this;
    }

    @Override
    public final Object get(int index) {
        // get casts the wrapped list to ProtoList, so wrapping any other ElementList makes get
        // throw ClassCastException.
        return ((ProtoList) this.wrapped).get(index);
    }
}
