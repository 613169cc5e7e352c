/*
 * Groups a ClientConfig and a CacheConfig2 in one immutable holder; create() builds it from
 * freshly constructed instances of both.
 */
package com.lanbetec.duplicates;

public final class RequestHolder {
    public final CacheConfig2 cacheStore;
    public final ClientConfig requestFactory;

    public RequestHolder(ClientConfig requestFactory, CacheConfig2 cacheStore) {
        this.requestFactory = requestFactory;
        this.cacheStore = cacheStore;
    }

    public static RequestHolder create() {
        return new RequestHolder(new ClientConfig(), new CacheConfig2());
    }
}
