/*
 * Holds mutable counts of hits, misses, errors, skips and drops, next to one Timing instance.
 */
package com.lanbetec.duplicates;

public final class CounterHolder {
    public final Timing timing = new Timing();
    public int hits;
    public int misses;
    public int errors;
    public int skips;
    public int drops;
}
