package com.lanbetec.duplicates;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the ads SDK's remote callback of a result (not rebuilt here). */
public interface RemoteCallback extends IInterface {

    void onResult(Object result) throws RemoteException;
}
