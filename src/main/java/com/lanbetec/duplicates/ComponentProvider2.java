/*
 * Builds a new WrappedComponent on every get() call. It casts the source to InstanceHolder, asks
 * its DependencySource instance for a dependency, and wraps that dependency.
 */
package com.lanbetec.duplicates;

public final class ComponentProvider2 implements Provider2 {
  public final Provider3 source;

  public ComponentProvider2(Provider3 source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Dependency dependency = ((DependencySource) ((InstanceHolder) source).instance).provideDependency();
    DependencyWrapper wrapper = new DependencyWrapper(dependency);
    return new WrappedComponent(wrapper);
  }
}
