package com.lanbetec.duplicates;

/**
 * Success listener that casts the delivered object to SessionData, which throws ClassCastException
 * for any other type.
 */
public final class NamedListener implements SuccessListener {
    public NamedListener(SessionStore sessionRefManager, String name) {
    }

    @Override // com.lanbetec.duplicates.SuccessListener
    public final void onSuccess(Object obj) {
        SessionData data = (SessionData) obj;
    }
}
