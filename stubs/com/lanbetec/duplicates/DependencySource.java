package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DependencySource (not rebuilt here). */
public interface DependencySource {

    Dependency provideDependency();
}
