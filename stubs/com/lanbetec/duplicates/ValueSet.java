package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Stand-in for a library's immutable set (not served here). */
public class ValueSet {
    public final List<Object> elements;

    public ValueSet(Collection<?> elements) {
        this.elements = Collections.unmodifiableList(new ArrayList<Object>(elements));
    }

    public Iterator<Object> elementIterator() {
        return elements.iterator();
    }
}
