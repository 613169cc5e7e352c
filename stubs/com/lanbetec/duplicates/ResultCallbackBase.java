package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultCallbackBase (not rebuilt here). */
public abstract class ResultCallbackBase {

    public abstract void onResult(ResultData resultData);
}
