package com.lanbetec.duplicates;

/**
 * The PIN setup screen's listener: every step of the setup is its to handle.
 */
public interface PinLockListener extends SetupListener {
    @Override
    void onPinCleared();

    @Override
    void onPinChanged(String pin);

    @Override
    void onPinSet(String pin);

    @Override
    void onPinDeleted(String pin);
}
