/*
 * A list that pulls elements from an iterator only when they are needed and caches them in the
 * backing list. get pulls one element per recursive call until the index is cached. size drains
 * the whole iterator first, and iteration is handled by LazyListIterator.
 */
package com.lanbetec.duplicates;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LazyList extends AbstractList {
    public static final Logger LOG = Logger.forClass(LazyList.class);
    public final List cached;
    public final Iterator source;

    public LazyList(List cached, Iterator source) {
        this.cached = cached;
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        if (this.cached.size() > index) {
            return this.cached.get(index);
        } else if (this.source.hasNext()) {
            this.cached.add(this.source.next());
            // One recursive call happens per missing element. For example, with 2 cached items,
            // get(5) pulls indices 2 through 5, which is four pulls. A negative index goes to
            // cached.get, which throws.
            return this.get(index);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int size() {
        LOG.log("potentially expensive size() call");
        LOG.log("blowup running");

        // Drains everything that remains, so later get calls are served from the cache and the
        // source is left exhausted.
        while (this.source.hasNext()) {
            this.cached.add(this.source.next());
        }

        return this.cached.size();
    }

    @Override
    public final Iterator iterator() {
        return new LazyListIterator(this);
    }
}
