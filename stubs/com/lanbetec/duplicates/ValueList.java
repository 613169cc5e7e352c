package com.lanbetec.duplicates;

import java.util.ArrayList;

/** Stand-in for a library's value list (not served here): a plain list with a builder. */
public class ValueList extends ArrayList<Object> {

    public static ValueListBuilder builder() {
        return new ValueListBuilder();
    }
}
