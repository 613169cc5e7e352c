/*
 * Provider that builds a new ManagedComponent on each get call from sixteen injected providers.
 * Most dependencies come from each provider's get(); the request config and the client factory are
 * cast to their concrete provider types and read through provide(). Two constructor arguments come
 * from static sources instead of fields: a fresh RequestHolder and the AdExecutors registry.
 */
package com.lanbetec.duplicates;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory2 implements Provider2 {
    public final Provider3 contextProvider;

    public final Provider3 configStoreProvider;

    public final Provider3 imageCacheProvider;

    public final Provider3 requestConfigProvider;

    public final Provider3 unusedProvider;

    public final Provider3 monitorProvider;

    public final Provider3 unusedProvider2;

    public final Provider3 clientFactoryProvider;

    public final Provider3 exceptionClassifierProvider;

    public final Provider3 urlUtilsProvider;

    public final Provider3 executorProvider;

    public final Provider3 vastUtilsProvider;

    public final Provider3 verificationUtilsProvider;

    public final Provider3 videoUtilsProvider;

    public final Provider3 preferenceStoreProvider;

    public final Provider3 viewUtilsProvider;

    public ProviderFactory2(Provider3 contextProvider, Provider3 configStoreProvider,
                            Provider3 imageCacheProvider, Provider3 requestConfigProvider,
                            Provider3 unusedProvider,
                            Provider3 monitorProvider, Provider3 unusedProvider2,
                            Provider3 clientFactoryProvider, Provider3 exceptionClassifierProvider,
                            Provider3 urlUtilsProvider, Provider3 executorProvider,
                            Provider3 vastUtilsProvider, Provider3 verificationUtilsProvider,
                            Provider3 videoUtilsProvider, Provider3 preferenceStoreProvider,
                            Provider3 viewUtilsProvider) {
        this.contextProvider = contextProvider;
        this.configStoreProvider = configStoreProvider;
        this.imageCacheProvider = imageCacheProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.unusedProvider = unusedProvider;
        this.monitorProvider = monitorProvider;
        this.unusedProvider2 = unusedProvider2;
        this.clientFactoryProvider = clientFactoryProvider;
        this.exceptionClassifierProvider = exceptionClassifierProvider;
        this.urlUtilsProvider = urlUtilsProvider;
        this.executorProvider = executorProvider;
        this.vastUtilsProvider = vastUtilsProvider;
        this.verificationUtilsProvider = verificationUtilsProvider;
        this.videoUtilsProvider = videoUtilsProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    @Override
    public final ManagedComponent get() {
        // Arguments are positional and must match ManagedComponent's constructor order. The casts
        // throw ClassCastException if a provider supplies another type, and requireNonNull throws
        // NullPointerException with the given message while AdExecutors.registry is null. Every
        // provider used here is queried again on each call.
        return new ManagedComponent((Context) contextProvider.get(), (ConfigStore) configStoreProvider.get(),
                (ImageCache) imageCacheProvider.get(), ((RequestConfigProvider) requestConfigProvider).provide(),
                RequestHolder.create(),
                (Monitor) monitorProvider.get(),
                Objects.requireNonNull(AdExecutors.registry,
                        "Cannot return null from a non-@Nullable @Provides method"),
                ((ClientFactoryProvider) clientFactoryProvider).provide(),
                (ExceptionClassifier) exceptionClassifierProvider.get(),
                (UrlUtils) urlUtilsProvider.get(), (ScheduledExecutorService) executorProvider.get(),
                (VastUtils) vastUtilsProvider.get(), (VerificationUtils) verificationUtilsProvider.get(),
                (VideoUtils) videoUtilsProvider.get(),
                (PreferenceStore) preferenceStoreProvider.get(), (ViewUtils) viewUtilsProvider.get());
    }
}
