package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's factory of a graph value (dagger's Factory; not rebuilt here). */
public interface Provider2 extends Provider3 {
}
