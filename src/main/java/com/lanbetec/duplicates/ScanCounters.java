/*
 * Holds scanned, matched and skipped counters starting at zero, and a threshold starting at 32.
 */
package com.lanbetec.duplicates;

public final class ScanCounters {
    public int scanned;
    public int matched;
    public int skipped;
    public int threshold;

    public ScanCounters() {
        this.scanned = 0;
        this.matched = 0;
        this.skipped = 0;
        this.threshold = 32;
    }
}
