/*
 * Iterates the wrapped list of an UnmodifiableProtoList, casting each element to String, so a
 * non-String element throws ClassCastException; removal is refused.
 */
package com.lanbetec.duplicates;

import java.util.Iterator;

/**
 * An {@code Iterator} over {@code String} values.
 */
public final class StringIterator implements Iterator {

	public final UnmodifiableProtoList list;
	public final Iterator iterator;

	public StringIterator(UnmodifiableProtoList list) {
		this.list = list;
		this.iterator = list.wrapped.iterator();
	}

	@Override
	public final boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public final Object next() {
		return (String) iterator.next();
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
