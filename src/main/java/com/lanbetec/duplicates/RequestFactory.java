/*
 * Builds each request bundle as a copy of the template bundle, with the given options stored under
 * the factory's name.
 */
package com.lanbetec.duplicates;

public final class RequestFactory implements RequestProvider {
    public final RequestBundle provider;
    public final String name;

    public RequestFactory(RequestBundle provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    @Override // com.lanbetec.duplicates.RequestProvider
    public final RequestBundle create(RequestParams requestOptions) {
        RequestBundle requestBundle = this.provider.copy();
        requestBundle.put(this.name, requestOptions);
        return requestBundle;
    }
}
