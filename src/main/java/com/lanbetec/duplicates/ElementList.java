/*
 * List extension that adds copying, conversion to List, element lookup and a listener hook.
 */
package com.lanbetec.duplicates;

import java.util.List;

public interface ElementList extends List {
    void addChangeListener(ByteString listener);

    ElementList copy();

    List toList();

    Object getElement(int index);
}
