/*
 * StringPair subtype that only forwards both strings to its parent constructor.
 */
package com.lanbetec.duplicates;

public final class NamedStringPair extends StringPair {
    public NamedStringPair(String first, String second) {
        super(first, second);
    }
}
