/*
 * A Runnable that ignores its owner argument and does nothing when run.
 */
package com.lanbetec.duplicates;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(RunnableOwner owner) {
    }

    @Override
    public final void run() {
    }
}
