/*
 * A filter that accepts only the values 0 and 1, shared through DEFAULT_FILTER.
 */
package com.lanbetec.duplicates;

public final class PassThroughFilter implements Filter {
    public static final Filter DEFAULT_FILTER = new PassThroughFilter();

    @Override
    public final boolean accept(int n) {
        return n == 0 || n == 1;
    }
}
