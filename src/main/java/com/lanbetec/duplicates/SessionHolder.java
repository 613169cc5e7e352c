/*
 * Holds a sync session built from a source and a reconciliation flag, along with a pending list, a
 * lock object, a reference count starting at 0 and a closed flag starting false.
 */
package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

public final class SessionHolder implements SessionSource {
    public final SyncSession session;
    public final List pending;
    public final Object lock;
    public int refCount;
    public boolean closed;

    public SessionHolder(SyncSource source, boolean isReconciliation) {
        this.session = new SyncSession(source, isReconciliation);
        this.pending = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final SessionHandle getHandle() {
        return this.session.handle;
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }
}
