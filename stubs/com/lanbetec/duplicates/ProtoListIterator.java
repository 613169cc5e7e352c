/*
 * Forwards reads and moves to the wrapped list's iterator; remove, set and add throw, keeping the
 * list read-only.
 */
package com.lanbetec.duplicates;

import java.util.ListIterator;

/** Stand-in for the protocol-buffer runtime's read-only list iterator (not rebuilt here). */
public class ProtoListIterator implements ListIterator {
    private final ListIterator delegate;

    public ProtoListIterator(UnmodifiableProtoList list, int index) {
        this.delegate = list.wrapped.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
