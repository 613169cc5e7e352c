package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a library's bundle of named request options (not served here). */
public class RequestBundle {
    public final Map<String, RequestParams> options = new HashMap<>();

    public RequestBundle copy() {
        RequestBundle copy = new RequestBundle();
        copy.options.putAll(options);
        return copy;
    }

    public void put(String name, RequestParams requestOptions) {
        options.put(name, requestOptions);
    }
}
