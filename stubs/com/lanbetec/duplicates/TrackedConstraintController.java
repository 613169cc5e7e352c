package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's constraint controller (not served here): whether a spec has the constraint, and whether a state breaks it. */
public abstract class TrackedConstraintController {
    public final ConnectionTracker tracker;

    public TrackedConstraintController(ConnectionTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matchesWorkSpec(WorkDefinition workSpec);

    public abstract boolean isConstrained(Object state);
}
