/*
 * apply stores the incoming update in the store under the fixed key and returns that same store.
 */
package com.lanbetec.duplicates;

public final class KeyedStoreAction implements StoreAction {
    public final Store store;
    public final String key;

    public KeyedStoreAction(Store store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Store apply(StoreUpdate data) {
        store.put(key, data);
        return store;
    }
}
