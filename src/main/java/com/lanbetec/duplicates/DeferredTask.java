/*
 * Runnable taking a media scanner and duplicate counts; running it has no effect.
 */
package com.lanbetec.duplicates;

public final class DeferredTask implements Runnable {
    public DeferredTask(MediaScanner scanner, DuplicateCounts handler) {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
