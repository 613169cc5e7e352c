package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's loader session and its response listener (not rebuilt here). */
public class LoaderSession {
    public ResponseListener2 listener;
}
