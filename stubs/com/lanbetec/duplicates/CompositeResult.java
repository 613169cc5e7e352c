package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CompositeResult (not rebuilt here). */
public class CompositeResult {

    public CompositeResult(FirstDependency firstDependency, Object b) {
    }
}
