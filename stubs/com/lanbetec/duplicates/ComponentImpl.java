package com.lanbetec.duplicates;

import android.content.Context;

import java.util.Set;

/** Stand-in for the component a component factory creates (not served here): its context and dependencies. */
public class ComponentImpl {
    public final Context context;
    public final Set<ComponentDependency> dependencies;

    public ComponentImpl(Context context, Set<ComponentDependency> dependencies) {
        this.context = context;
        this.dependencies = dependencies;
    }
}
