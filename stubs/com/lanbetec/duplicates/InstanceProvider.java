package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider of an instance in its graph (not rebuilt here). */
public interface InstanceProvider {

    Object get();
}
