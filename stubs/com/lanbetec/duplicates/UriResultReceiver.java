package com.lanbetec.duplicates;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/** Stand-in for the ads SDK's remote receiver of a list of URIs (not rebuilt here). */
public interface UriResultReceiver extends IInterface {

    void onError(String message) throws RemoteException;

    void onUrisReady(ArrayList uris) throws RemoteException;
}
