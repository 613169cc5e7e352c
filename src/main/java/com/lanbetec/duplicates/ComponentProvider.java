/*
 * Provider that builds a new instance on every get by calling the component spec's factory with a
 * ComponentBinding that pairs the spec with the module holder.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class ComponentProvider implements ValueProvider {
    public final ComponentSpec component;
    public final ModuleHolder module;

    public ComponentProvider(ModuleHolder componentRegistry, ComponentSpec component) {
        this.module = componentRegistry;
        this.component = component;
    }

    @Override
    public final Object get() {
        ModuleHolder componentRegistry = this.module;
        ComponentSpec component = this.component;
        // A null module holder fails here, before the factory runs.
        Objects.requireNonNull(componentRegistry);
        return component.factory.create(new ComponentBinding(component, componentRegistry));
    }
}
