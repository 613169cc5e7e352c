package com.lanbetec.duplicates;

/** Stand-in for a library's provider of request bundles (not served here). */
public interface RequestProvider {
    RequestBundle create(RequestParams requestOptions);
}
