/*
 * Provider whose delegate is set after construction through the static setDelegate; get forwards
 * to that delegate and throws IllegalStateException while it is unset.
 */
package com.lanbetec.duplicates;

public final class DelegateProvider implements Provider2 {
    public Provider3 delegate;

    public static void setDelegate(Provider3 delegateProvider, Provider3 delegate) {
        DelegateProvider provider = (DelegateProvider) delegateProvider;
        // A second assignment is rejected, so the delegate can be set only once.
        if (provider.delegate != null) {
            throw new IllegalStateException();
        }
        provider.delegate = delegate;
    }

    public final Object get() {
        Provider3 provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
