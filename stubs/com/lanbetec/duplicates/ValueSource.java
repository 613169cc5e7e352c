package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's source of generated signals (not rebuilt here). */
public interface ValueSource {

    Object component();

    PendingResult generate(SignalParams params, ComponentRequestFactory factory, Object extras);
}
