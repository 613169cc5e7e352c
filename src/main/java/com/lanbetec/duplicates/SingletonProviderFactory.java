/*
 * Provider whose get always returns DefaultFactory.INSTANCE; the module argument is ignored.
 */
package com.lanbetec.duplicates;

public final class SingletonProviderFactory implements Provider2 {
  @Override
  public final Object get() {
    return DefaultFactory.INSTANCE;
  }

  public SingletonProviderFactory(FactoryModule module) {
  }
}
