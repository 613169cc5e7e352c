package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's double-checked provider (not rebuilt here): it asks its source once. */
public class DoubleProvider implements Provider2 {
    private static final Object UNSET = new Object();

    public final Provider3 source;
    private volatile Object value = UNSET;

    public DoubleProvider(Provider3 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
