package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/**
 * Files of one duplicate set: same MD5 of the content and same extension. The first item is
 * taken as the original and is never marked. Each tab has its own kind of group, typed by its items.
 */
public class DuplicateGroup<T extends FileRecord> {
    /** Lower-case extension with its dot, e.g. ".jpg"; the filter screen matches on it. */
    public String extension;
    /** 1-based number of the group; delete and lock look the group up at groupTag - 1. */
    public int groupTag;
    /** The group's "select all" box: every file but the first is marked. */
    public boolean selected;
    public List<T> items = new ArrayList<>();
}
