package com.lanbetec.duplicates;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad request service (not rebuilt here). */
public interface AdRequestService {

    void requestAd(Object request, AdRequestCallback callback) throws RemoteException;
}
