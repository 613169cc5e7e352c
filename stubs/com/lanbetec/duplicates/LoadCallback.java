package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's callback of a rewarded ad load (not rebuilt here). */
public class LoadCallback {
    public final RewardedAdLoader loader;
    public final LoadFlowCallback flowCallback;
    public final SessionWrapper session;
    public final RequestTrace trace;
    public final SignalRequest request;

    public LoadCallback(RewardedAdLoader loader, LoadFlowCallback flowCallback, SessionWrapper session, RequestTrace trace, SignalRequest request) {
        this.loader = loader;
        this.flowCallback = flowCallback;
        this.session = session;
        this.trace = trace;
        this.request = request;
    }
}
