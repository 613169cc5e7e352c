/*
 * Timeout Runnable that logs an error and releases the wake lock if it is still held, all while
 * holding the wake lock's own lock so it cannot race other acquire or release calls.
 */
package com.lanbetec.duplicates;

import android.util.Log;

/** Forcibly releases the wake lock upon timeout. */
public final class WakeLockTimeoutTask implements Runnable {
    public final WakeLock wakeLock;

    public WakeLockTimeoutTask(WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void run() {
        WakeLock wakeLock = this.wakeLock;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                wakeLock.release();
                // If the lock is still held after one release, the state field is set to 1 and
                // setState(0) is then called.
                if (wakeLock.isHeld()) {
                    wakeLock.state = 1;
                    wakeLock.setState(0);
                }
            }
        }
    }
}
