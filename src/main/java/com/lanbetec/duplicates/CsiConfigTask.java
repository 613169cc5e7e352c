/*
 * Builds a CsiConfig from the owner's origin and details name, then configures the CSI reporter
 * for owner.target while holding owner.lock. An IllegalArgumentException is logged as a warning
 * and not rethrown.
 */
package com.lanbetec.duplicates;

/** Task that configures the CSI reporter. */
public final class CsiConfigTask extends ExecutorTask {
    public final AppInfo owner;

    public CsiConfigTask(AppInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        CsiConfig ticker =
                new CsiConfig(owner.origin, owner.details.name);
        // owner.lock serializes this configure call with any other code that locks the same
        // AppInfo.
        synchronized (owner.lock) {
            try {
                CsiReporter reporter = AdServices.current.csiReporter;
                CsiReporter.configure(owner.target, ticker);
            } catch (IllegalArgumentException e) {
                AdLog.logWarning("Cannot config CSI reporter.", e);
            }
        }
    }
}
