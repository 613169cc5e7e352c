package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handler of a failed ad claim (not rebuilt here). */
public class ClaimFailureHandler implements FutureFunction {
    public final ClaimableTask task;
    public final ValueSourceHolder holder;

    public ClaimFailureHandler(ClaimableTask task, ValueSourceHolder holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public Object apply(Object input) {
        throw new UnsupportedOperationException("the ads pipeline is not rebuilt here");
    }
}
