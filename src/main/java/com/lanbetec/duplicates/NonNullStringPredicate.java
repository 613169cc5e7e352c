/*
 * Accepts any non-null argument; a non-null argument that is not a String makes the cast throw
 * ClassCastException.
 */
package com.lanbetec.duplicates;

public final class NonNullStringPredicate  implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return null != (String)obj;
    }
    public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

}
