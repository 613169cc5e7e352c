package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultBundle (not rebuilt here). */
public class ResultBundle {
    public final ResultCallback resultCallback;
    public final Object b;
    public final BundleHelper bundleHelper;

    public ResultBundle(ResultCallback resultCallback, Object b, BundleHelper bundleHelper) {
        this.resultCallback = resultCallback;
        this.b = b;
        this.bundleHelper = bundleHelper;
    }
}
