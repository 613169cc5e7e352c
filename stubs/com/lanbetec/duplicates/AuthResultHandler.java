package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

/** Stand-in for the sign-in SDK's task source of one call (not served here): it keeps the result or the failure. */
public class AuthResultHandler {
    public final BaseAuthCall call;
    public final Connection connection;
    public Object result;
    public Status status;

    public AuthResultHandler(BaseAuthCall call, Connection connection) {
        this.call = call;
        this.connection = connection;
    }

    public void complete(Object result, Status status) {
        this.result = result;
        this.status = status;
    }
}
