package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's failure to decode an ad response (not rebuilt here). */
public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
