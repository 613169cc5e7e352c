package com.lanbetec.duplicates;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote source of video events (not rebuilt here). */
public interface VideoEventSource {

    VideoLifecycle getEventListener() throws RemoteException;
}
