/*
 * Success listener that casts the received object to SessionData and applies it with the stored
 * session store and payload builder.
 */
package com.lanbetec.duplicates;

public final class PairedSuccessCallback implements SuccessListener {
    public final SessionStore owner;
    public final PayloadBuilder payload;

    public PairedSuccessCallback(SessionStore owner, PayloadBuilder payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object session) {
        // A result that is not SessionData makes the cast throw ClassCastException.
        SessionStore owner = this.owner;
        PayloadBuilder payload = this.payload;
        ((SessionData) session).apply(owner, payload);
    }
}
