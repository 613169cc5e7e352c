package com.lanbetec.duplicates;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the animation library's JSON reader, under the name its parser keys use (not served here). */
public final class KeyReader {

    /** A fixed set of names a reader looks for. */
    public static final class KeySet {
        public final List<String> names;

        private KeySet(String... names) {
            this.names = Arrays.asList(names);
        }

        public static KeySet create(String... names) {
            return new KeySet(names);
        }
    }
}
