package com.lanbetec.duplicates;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote listener of a video's lifecycle (not rebuilt here). */
public interface VideoLifecycle {

    void onVideoEnd() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoPlay() throws RemoteException;
}
