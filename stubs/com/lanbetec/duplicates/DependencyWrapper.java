package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DependencyWrapper (not rebuilt here). */
public class DependencyWrapper {
    public final Dependency dependency;

    public DependencyWrapper(Dependency dependency) {
        this.dependency = dependency;
    }
}
