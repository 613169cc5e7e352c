package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the component runtime's lazy set (not served here): values once resolved, pending sources before. */
public class ListTarget {
    public List<Object> results;
    public final List<PendingValue> pending = new ArrayList<>();
}
