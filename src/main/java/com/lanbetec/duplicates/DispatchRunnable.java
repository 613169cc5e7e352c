/*
 * Runnable that hands its stored message to the owner's receiver when run; the receiver is read at
 * run time, not at construction.
 */
package com.lanbetec.duplicates;

public final class DispatchRunnable implements Runnable {
    public final DispatchOwner owner;
    public final String message;

    public DispatchRunnable(DispatchOwner owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.receiver.accept(this.message);
    }
}
