/*
 * Provider that delegates get to a replaceable volatile provider. Callers can register to hear
 * when that provider is no longer the Uninitialized placeholder. Listeners added while it is still
 * uninitialized are chained onto the stored listener under the object's lock.
 */
package com.lanbetec.duplicates;

public class DoubleCheckProvider<T> implements ValueProvider<T>, DeferredValue<T> {
    public static final int EMPTY_STATE = 0;
    public Listener<T> listener;
    public volatile ValueProvider<T> provider;

    public DoubleCheckProvider(Listener<T> onDeferredUpdate, ValueProvider<T> provider) {
        this.listener = onDeferredUpdate;
        this.provider = provider;
    }

    @Override
    public T get() {
        return this.provider.get();
    }

    public void addListener(Listener<T> onDeferredUpdate) {
        ValueProvider<T> current = this.provider;
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        // Fast path without locking: once a real provider is set, the listener is told at once.
        if (current != uninitialized) {
            onDeferredUpdate.onAvailable(current);
            return;
        }
        ValueProvider readyProvider = null;
        ValueProvider<T> latest;
        // Re-checked under the lock so that a provider set between the first read and here is not
        // missed; the listener is notified outside the lock.
        synchronized (this) {
            latest = this.provider;
            if (latest != uninitialized) {
                readyProvider = latest;
            } else {
                Listener<T> previous = this.listener;
                this.listener = new ListenerChain(previous, onDeferredUpdate);
            }
        }
        if (readyProvider != null) {
            onDeferredUpdate.onAvailable(latest);
        }
    }
}
