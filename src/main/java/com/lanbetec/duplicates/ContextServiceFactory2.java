/*
 * Creates a new ContextService on each get call, using a context from one provider and settings
 * from another.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ContextServiceFactory2 implements Provider2 {
    public final Provider3 contextProvider;
    public final Provider3 settingsProvider;

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // The settings provider must be a ServiceSettingsProvider, because its typed get is called
        // in place of the untyped Provider3 one.
        ServiceSettings settings = ((ServiceSettingsProvider)this.settingsProvider).get();
        return new ContextService(context, settings);
    }

    public ContextServiceFactory2(Provider3 contextProvider, Provider3 settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
