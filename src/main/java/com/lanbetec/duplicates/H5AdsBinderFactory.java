/*
 * Creates a new H5AdsBinder on each get() from a primary config and an EventHelper around a
 * listener.
 */
package com.lanbetec.duplicates;

public final class H5AdsBinderFactory implements ValueFactory {
    public final ValueProvider primarySupplier;
    public final ValueProvider configSupplier;


    @Override
    public final Object get() {
        // configSupplier must be a ConfigHolder, because its listenerProvider field is read
        // directly rather than through get().
        return new H5AdsBinder((PrimaryConfig) primarySupplier.get(), new EventHelper((H5AdsEventListener) ((ConfigHolder) this.configSupplier).listenerProvider.get()));
    }

    public H5AdsBinderFactory(ValueProvider provider, ValueProvider provider2) {
        this.primarySupplier = provider;
        this.configSupplier = provider2;
    }
}
