/*
 * Creates a new RewardedAdLoader on each get call, taking the context, executor, ad service,
 * settings value, store and cache from the injected providers and adding a fresh LoadTracker.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ClientFactory implements Provider2 {

    public final Provider3 contextProvider;

    public final Provider3 executorProvider;

    public final Provider3 clientProvider;

    public final Provider3 settingsProvider;

    public final Provider3 storageProvider;

    public final Provider3 cacheProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // settingsProvider is cast to ValueSourceProvider and its typed get is used, so it must be
        // that type or this throws ClassCastException; the other values are cast after an untyped
        // get.
        return new RewardedAdLoader(context, (Executor) this.executorProvider.get(), (AdServiceProvider) this.clientProvider.get(), ((ValueSourceProvider) this.settingsProvider).get(), (AdStore) this.storageProvider.get(), new LoadTracker(), (AdCache) this.cacheProvider.get());
    }

    /**
     * Providers are matched by position, and the seventh argument becomes cacheProvider.
     */
    public ClientFactory(Provider3 contextProvider, Provider3 executorProvider, Provider3 clientProvider, Provider3 settingsProvider, Provider3 storageProvider, Provider3 wordArrayProvider, Provider3 cacheProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
    }
}
