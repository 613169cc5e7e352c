package com.lanbetec.duplicates;

public final class NoopListener implements SuccessListener {
    public NoopListener(SessionStore sessionRefManager) {
    }

    @Override // com.lanbetec.duplicates.SuccessListener
    public final void onSuccess(Object obj) {
        // obj must be a SessionData, or this cast throws ClassCastException.
        SessionData data = (SessionData) obj;
    }
}
