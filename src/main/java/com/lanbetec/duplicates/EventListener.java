/*
 * Implements SuccessListener; onSuccess casts its argument to SessionData, which throws
 * ClassCastException for other types, and does nothing else.
 */
package com.lanbetec.duplicates;

public final class EventListener implements SuccessListener {

    public EventListener(SessionStore sessionStore) {
    }

    @Override
    public final void onSuccess(Object obj) {
        SessionData sessionData = (SessionData) obj;
    }
}
