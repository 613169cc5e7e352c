package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's callback of an ad load (not rebuilt here). */
public interface AdLoadCallback {

    void onAdFailedToLoad(int errorCode);
}
