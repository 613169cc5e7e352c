package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceDependency (not rebuilt here). */
public interface ServiceDependency {
}
