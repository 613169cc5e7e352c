/*
 * Success listener whose only action is casting the received object to SessionData, so a result of
 * another type throws ClassCastException.
 */
package com.lanbetec.duplicates;

public final class SuccessCallback implements SuccessListener {
    public SuccessCallback(SessionStore owner, String sessionId) {
    }

    @Override
    public final void onSuccess(Object session) {
        SessionData sessionData = (SessionData) session;
    }
}
