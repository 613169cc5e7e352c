package com.lanbetec.duplicates;

/** Stand-in for a library's sync session (not served here). */
public class SyncSession {
    public final SyncSource source;
    public final boolean isReconciliation;
    public final SessionHandle handle = new SessionHandle();

    public SyncSession(SyncSource source, boolean isReconciliation) {
        this.source = source;
        this.isReconciliation = isReconciliation;
    }
}
