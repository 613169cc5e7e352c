package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Dependency (not rebuilt here). */
public interface Dependency {
}
