package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal FirstDependency (not rebuilt here). */
public interface FirstDependency {
}
