package com.lanbetec.duplicates;

import java.util.Iterator;

/** Stand-in for the container parser's iterator of a lazy list (not served here): it pulls elements as it goes. */
public class LazyListIterator implements Iterator<Object> {
    public final LazyList list;
    public int index;

    public LazyListIterator(LazyList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.cached.size() || list.source.hasNext();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
