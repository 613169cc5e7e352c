package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's failure to append click signals (not rebuilt here). */
public class SignalException extends Exception {

    public SignalException(String message) {
        super(message);
    }
}
