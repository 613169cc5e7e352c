package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's parameters of a signal generation (not rebuilt here). */
public class SignalParams {
    public final SignalData data;
    public final Object extras;

    public SignalParams(SignalData data, Object extras) {
        this.data = data;
        this.extras = extras;
    }
}
