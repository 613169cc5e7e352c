/*
 * Supplies ClientInfo by asking the wrapped Provider3 for an AppInfo on each get call and
 * returning that object's client.
 */
package com.lanbetec.duplicates;

public final class ClientProvider implements Provider2 {
    public final Provider3 provider;

    public ClientProvider(ComponentHolder componentHolder, Provider3 contextProvider) {
        this.provider = contextProvider;
    }

    @Override
    public final ClientInfo get() {
        // The cast throws ClassCastException if the provider returns anything other than an
        // AppInfo.
        return ((AppInfo) this.provider.get()).getClient();
    }
}
