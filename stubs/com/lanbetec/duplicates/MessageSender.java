package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal MessageSender (not rebuilt here). */
public interface MessageSender {

    default void onResult(boolean a) {
        // GEN-BODY
    }

    default void onValidated(boolean a) {
        // GEN-BODY
    }
}
