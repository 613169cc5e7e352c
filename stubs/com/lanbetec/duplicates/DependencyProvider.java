package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DependencyProvider (not rebuilt here). */
public interface DependencyProvider {

    Object get();
}
