package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's fallback when signal set-up fails (not rebuilt here). */
public class SignalFallback implements FutureFunction {
    public final SessionManager manager;
    public final RequestParcel request;
    public final int callingUid;

    public SignalFallback(SessionManager manager, RequestParcel request, int callingUid) {
        this.manager = manager;
        this.request = request;
        this.callingUid = callingUid;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("the ads pipeline is not rebuilt here");
    }
}
