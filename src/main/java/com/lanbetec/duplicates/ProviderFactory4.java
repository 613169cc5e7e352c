/*
 * On each get(), reads a DataSourceConfig from the delegate's provider, wraps it in ConfigWrapper
 * and returns a ProviderResult paired with AdExecutors.executor. The delegate must be a
 * ConfigProvider, or the cast throws ClassCastException.
 */
package com.lanbetec.duplicates;

public final class ProviderFactory4 implements Provider2 {
   public final Provider3 delegate;

   public ProviderFactory4(ProviderModule module, Provider3 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      DataSourceConfig config = (DataSourceConfig)((ConfigProvider)this.delegate).provider.get();
      ConfigWrapper wrapped = new ConfigWrapper(config);
      return new ProviderResult(wrapped, AdExecutors.executor);
   }
}
