package com.lanbetec.duplicates;

/**
 * Told by the PIN entry view, in setup mode, how the new PIN is coming along. onPinSet gets the PIN
 * once it was typed twice alike and stored under "PinLocklotus"; the other calls are progress.
 */
public interface SetupListener {
    void onPinSet(String pin);

    /** A digit was added; pin is the entry so far. */
    default void onPinChanged(String pin) {
    }

    /** The last digit was removed; pin is the entry left. */
    default void onPinDeleted(String pin) {
    }

    /** The confirmation differed from the first entry, so setup starts again from the first entry. */
    default void onPinCleared() {
    }
}
