package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultBundle (not rebuilt here). */
public class ResultBundle {

    public ResultBundle(ResultCallback resultCallback, Object b, BundleHelper bundleHelper2) {
    }
}
