/*
 * Typed loader of ResourceHolder<T> that can also build Loaders from LoadOptions.
 */
package com.lanbetec.duplicates;

public interface LoaderFactory<T> extends TypedLoader<ResourceHolder<T>> {

    Loader create(LoadOptions options);
}
