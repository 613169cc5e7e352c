/*
 * Wraps one scan target so its data can be handed to the handler held by the shared service
 * locator.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class ScanTaskRunnable implements Runnable {
    public final ScanTarget target;

    public ScanTaskRunnable(ScanTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ScanTarget target = this.target;
        // A null target fails here with NullPointerException, before the handler is reached.
        Objects.requireNonNull(target);
        ServiceLocator.instance.handler.handle(target.data);
    }
}
