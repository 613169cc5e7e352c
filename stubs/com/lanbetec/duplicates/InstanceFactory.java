package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's factory of an instance in its graph (not rebuilt here). */
public interface InstanceFactory extends ValueProvider {
}
