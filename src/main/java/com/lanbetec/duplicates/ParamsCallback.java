/*
 * Receives the outcome of an asynchronous gmsg parameter parse. On success it casts the result to
 * a Map and passes it, with the stored key list and tag, to the handler; on failure it logs the
 * URI.
 */
package com.lanbetec.duplicates;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class ParamsCallback implements Callback {
    public final ParamHandler handler;
    public final List keys;
    public final String tag;
    public final Uri uri;

    @Override
    public final void onFailure(Throwable th) {
        AdLog.error("Failed to parse gmsg params for: ".concat(String.valueOf(this.uri)));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a Map; any other type throws ClassCastException here.
        Map map = (Map) obj;
        this.handler.handleParams(map, this.keys, this.tag);
    }

    public ParamsCallback(ParamHandler paramHandler, List list, String str, Uri uri) {
        this.handler = paramHandler;
        this.keys = list;
        this.tag = str;
        this.uri = uri;
    }
}
