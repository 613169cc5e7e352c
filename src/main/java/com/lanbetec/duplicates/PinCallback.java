package com.lanbetec.duplicates;

/**
 * The settings gate's and the change-PIN screen's side of PIN authentication: a correct PIN
 * arrives as onAuthenticated, a wrong one as onWrongPin.
 */
public interface PinCallback extends AuthenticateListener {
    @Override
    void onAuthenticated();

    @Override
    void onWrongPin();
}
