package com.lanbetec.duplicates;

import java.util.Set;

/** Stand-in for the component runtime's container handed to one component's factory (not served here). */
public class ComponentBinding implements ComponentLookup {
    public final ComponentSpec component;
    public final ModuleHolder module;

    public ComponentBinding(ComponentSpec component, ModuleHolder module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public <T> T get(Class<T> type) {
        return module.get(type);
    }

    @Override
    public <T> Set<T> getSet(Class<T> type) {
        return module.getSet(type);
    }
}
