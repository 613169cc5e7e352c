package com.lanbetec.duplicates;

/** Stand-in for the component runtime's component (not served here): the factory that creates it. */
public class ComponentSpec {
    public final ComponentCreator factory;

    public ComponentSpec(ComponentCreator factory) {
        this.factory = factory;
    }
}
