/*
 * Static helpers that test a two-bit flag mask and order integers where -1 means unset; an
 * instance only holds an atomic reference that starts with a new SelectionState.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.atomic.AtomicReference;

public final class ComparisonHelper extends BaseSelector {
    public final AtomicReference state = new AtomicReference(new SelectionState());

    public ComparisonHelper(SelectionSource source) {
    }

    /**
     * If both low bits are set, the flags always match; with allowPartial, bit 2 alone also
     * matches. For example, flags 6 gives 6&3 = 2, while 5 gives 1 and never matches.
     */
    public static boolean matchesFlags(int flags, boolean allowPartial) {
        if ((flags & 3) == 3) {
            return true;
        }
        return allowPartial && (flags & 3) == 2;
    }

    // -1 marks an unset value, which sorts below any set value.
    public static int compareValues(int first, int second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        // Only the sign carries the order: for example, (3, 5) gives -2.
        return first - second;
    }
}
