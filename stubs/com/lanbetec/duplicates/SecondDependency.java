package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SecondDependency (not rebuilt here). */
public interface SecondDependency {

    Object getValue();
}
