/*
 * Builds a new ContextualService on every get() from four providers (a context, a service config,
 * a client and a listener), fetching each one again on every call.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ContextualServiceFactory implements Provider2 {
    public final Provider3 contextProvider;
    public final Provider3 configProvider;
    public final Provider3 clientProvider;
    public final Provider3 listenerProvider;

    @Override
    public final Object get() {
        // The first three providers are cast to concrete classes, so passing any other Provider3
        // type fails here with ClassCastException.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        ServiceConfig config = ((ServiceConfigModule) this.configProvider).provide();
        ServiceClient client = ((ServiceClientFactory) this.clientProvider).get();
        ServiceListener listener = (ServiceListener) this.listenerProvider.get();
        return new ContextualService(context, config, client, listener);
    }

    public ContextualServiceFactory(Provider3 provider, Provider3 provider2, Provider3 provider3, Provider3 provider4) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.clientProvider = provider3;
        this.listenerProvider = provider4;
    }
}
