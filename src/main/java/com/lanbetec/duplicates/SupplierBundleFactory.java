/*
 * Builds a new ResultBundle on each get() from the current values of three providers.
 */
package com.lanbetec.duplicates;

public final class SupplierBundleFactory implements ValueFactory {
    public final ValueProvider contextSupplier;
    public final ValueProvider setSupplier;
    public final ValueProvider helperSupplier;


    @Override
    public final Object get() {
        // setSupplier is cast to SetProvider and its typed get is called, so it must be a
        // SetProvider. The other two values are cast to ResultCallback and BundleHelper.
        return new ResultBundle((ResultCallback) contextSupplier.get(), ((SetProvider) setSupplier).get(),
                (BundleHelper) helperSupplier.get());
    }

    public SupplierBundleFactory(ValueProvider provider, ValueProvider setProvider,
                                 ValueProvider helperProvider) {
        this.contextSupplier = provider;
        this.setSupplier = setProvider;
        this.helperSupplier = helperProvider;
    }
}
