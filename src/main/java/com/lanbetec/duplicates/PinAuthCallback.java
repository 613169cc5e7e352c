package com.lanbetec.duplicates;

/**
 * The private screen's side of PIN authentication: a correct PIN arrives as onPinCorrect.
 */
public interface PinAuthCallback extends AuthenticateListener {
    void onPinCorrect();

    @Override
    void onWrongPin();

    @Override
    default void onAuthenticated() {
        onPinCorrect();
    }
}
