package com.lanbetec.duplicates;

/**
 * The change-PIN screen's listener for the new PIN: onPinSet once it was typed twice alike and
 * stored; a digit typed arrives as onPinEntered, a mismatched confirmation as onPinReset.
 */
public interface PinSetupCallback extends SetupListener {
    @Override
    void onPinSet(String pin);

    void onPinEntered(String enteredPin);

    void onPinReset();

    /** A new PIN that was refused, with the reason. */
    void onPinRejected(String reason);

    @Override
    default void onPinChanged(String pin) {
        onPinEntered(pin);
    }

    @Override
    default void onPinCleared() {
        onPinReset();
    }
}
