package com.lanbetec.duplicates;

/**
 * Told by the PIN entry view, in authenticate mode, whether a full PIN matched the stored one.
 */
public interface AuthenticateListener {
    /** The typed PIN equals the stored one; the entry is already cleared. */
    void onAuthenticated();

    /** The typed PIN differs from the stored one; the entry is cleared and says so. */
    void onWrongPin();
}
