package com.lanbetec.duplicates;

/** Stand-in for the component runtime's chain of two deferred handlers (not served here): both are told, in order. */
public class ListenerChain<T> implements Listener<T> {
    public final Listener<T> first;
    public final Listener<T> second;

    public ListenerChain(Listener<T> first, Listener<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAvailable(ValueProvider<T> provider) {
        if (first != null) {
            first.onAvailable(provider);
        }
        second.onAvailable(provider);
    }
}
