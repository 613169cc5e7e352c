/*
 * Provider that asks the wrapped provider for a Context on each call and returns a new
 * RemoteAdRequestClient built from it.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ContextServiceFactory implements Provider2 {
    public final Provider3 provider;

    public ContextServiceFactory(Provider3 provider) {
        this.provider = provider;
    }

    @Override // com.lanbetec.duplicates.Provider2
    public final Object provide() {
        Context context = (Context) this.provider.provide();
        return new RemoteAdRequestClient(context);
    }
}
