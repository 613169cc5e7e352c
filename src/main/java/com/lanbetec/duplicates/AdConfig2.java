/*
 * Holds two ProviderRegistry references, a RemoteAdRequestClient and a ValueSupplier in public
 * final fields that the constructor sets once; it has no behaviour of its own.
 */
package com.lanbetec.duplicates;

public final class AdConfig2 {
    public final ProviderRegistry primary;
    public final ProviderRegistry secondary;
    public final RemoteAdRequestClient options;
    public final ValueSupplier executor;

    public AdConfig2(ProviderRegistry primary, ProviderRegistry secondary, RemoteAdRequestClient options, ValueSupplier executor) {
        this.primary = primary;
        this.secondary = secondary;
        this.options = options;
        this.executor = executor;
    }
}
