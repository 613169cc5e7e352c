/*
 * Passes token listener events on to a TokenResultHolder. A result is cast to AuthRequest and
 * handed to the holder's callback as a token. An error message is parsed into a Status and passed
 * to the holder's fail.
 */
package com.lanbetec.duplicates;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class TokenCallbackImpl implements TokenListener {

    public final TokenResultHolder callback;

    public TokenCallbackImpl(TokenResultHolder callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The cast throws ClassCastException if the result is not an AuthRequest.
        AuthRequest r = (AuthRequest) result;
        TokenResultHolder holder = this.callback;
        try {
            // keeps the RemoteException handler below valid
            if (false) {
                throw (RemoteException) null;
            }
            holder.callback.onToken(r);
        } catch (RemoteException e) {
            // A RemoteException that reaches this catch is logged with the holder's logger tag and
            // not rethrown.
            LogHelper logger = holder.logger;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("RemoteException when sending token result.", args), e);
        }
    }

    @Override
    public final void onError(String message) {
        Status r = StatusParser.parse(message);
        callback.fail(r);
    }
}
