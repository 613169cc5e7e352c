package com.lanbetec.duplicates;

/**
 * Stand-in for the ads SDK's listener of a validation result (not rebuilt here). Some files name
 * its method onResult, others onValidated; each implementation gives one of the two.
 */
public interface MessageSender {

    default void onResult(boolean success) {
        onValidated(success);
    }

    default void onValidated(boolean success) {
        onResult(success);
    }
}
