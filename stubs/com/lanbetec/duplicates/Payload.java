package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library's payload writer (not served here): it keeps the strings written to it. */
public class Payload {
    public final List<String> strings = new ArrayList<>();

    public void writeString(String value) {
        strings.add(value);
    }
}
