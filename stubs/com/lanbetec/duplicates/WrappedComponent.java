package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal WrappedComponent (not rebuilt here). */
public class WrappedComponent {
    public final DependencyWrapper dependencyWrapper;

    public WrappedComponent(DependencyWrapper dependencyWrapper) {
        this.dependencyWrapper = dependencyWrapper;
    }
}
