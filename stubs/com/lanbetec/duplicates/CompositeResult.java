package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CompositeResult (not rebuilt here). */
public class CompositeResult {
    public final FirstDependency firstDependency;
    public final Object b;

    public CompositeResult(FirstDependency firstDependency, Object b) {
        this.firstDependency = firstDependency;
        this.b = b;
    }
}
