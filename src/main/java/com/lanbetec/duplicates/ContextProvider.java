/*
 * Wraps the Context of a ContextHolder in a new ContextResource on each get call.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ContextProvider implements Provider2 {
    public final Provider3 provider;

    public ContextProvider(Provider3 contextHolder) {
        this.provider = contextHolder;
    }

    @Override
    public final Object get() {
        // The Provider3 is cast to ContextHolder, so any other implementation throws
        // ClassCastException here.
        Context context = ((ContextHolder) this.provider).getContext();
        return new ContextResource(context);
    }
}
