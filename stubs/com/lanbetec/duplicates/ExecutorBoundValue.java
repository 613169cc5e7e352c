package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's value paired with the executor it is used on (not rebuilt here). */
public class ExecutorBoundValue {
    public final Object value;
    public final ProviderRegistry executor;

    public ExecutorBoundValue(Object value, ProviderRegistry executor) {
        this.value = value;
        this.executor = executor;
    }
}
