package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's pending result of a remote ad request (not rebuilt here). */
public class RequestResult extends FutureAdapter {

    public void fail(AdRequestError error) {
        setException(error);
    }
}
