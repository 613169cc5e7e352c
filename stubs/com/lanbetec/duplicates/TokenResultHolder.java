package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

/** Stand-in for the sign-in SDK's holder of a token call's callbacks (not served here; the ads ResultHolder is another class). */
public class TokenResultHolder {
    public final ResultCallback3 callback;
    public final LogHelper logger;

    public TokenResultHolder(ResultCallback3 callback, LogHelper logger) {
        this.callback = callback;
        this.logger = logger;
    }

    public void fail(Status status) {
        callback.onFailure(status);
    }
}
