/*
 * Builds a new CacheEngine on each get() call. It pulls an ImageCache from one provider and reads
 * a Context from the other, which must be a ContextHolder. It wraps both in a CacheConfig and
 * hands that to the shared AdExecutors.registry to create the engine.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.Objects;

public final class EngineProvider implements Provider2 {
  public final Provider3 contextProvider;
    public final Provider3 imageCacheProvider;
    
  @Override
  public final Object get() {
    final ImageCache imageCache = (ImageCache) this.imageCacheProvider.get();
    // The cast makes a ClassCastException the result if the context provider passed in is not a
    // ContextHolder.
    final Context context = ((ContextHolder) this.contextProvider).getContext();
    final ProviderRegistry moduleInstance = AdExecutors.registry;
    // If the static registry is unset, this throws a NullPointerException with this message; the
    // engine the registry returns gets the same check.
    Objects.requireNonNull(moduleInstance, "Cannot return null from a non-@Nullable @Provides method");
    final CacheEngine glideExecutor = moduleInstance.create(new CacheConfig(imageCache, context));
    Objects.requireNonNull(glideExecutor, "Cannot return null from a non-@Nullable @Provides method");
    return glideExecutor;
  }
  
  public EngineProvider(final Provider3 imageCacheProvider, final Provider3 provider, final Provider3 provider2) {
    this.imageCacheProvider = imageCacheProvider;
    this.contextProvider = provider;
  }
}
