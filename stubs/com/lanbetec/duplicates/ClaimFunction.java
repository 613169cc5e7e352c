package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's function that claims a preloaded ad (not rebuilt here). */
public class ClaimFunction implements FutureFunction {
    public final ClaimableTask task;
    public final ValueSourceHolder holder;
    public final ClientContext context;
    public final ClaimRequest request;

    public ClaimFunction(ClaimableTask task, ValueSourceHolder holder, ClientContext context, ClaimRequest request) {
        this.task = task;
        this.holder = holder;
        this.context = context;
        this.request = request;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("the ads pipeline is not rebuilt here");
    }
}
