/*
 * Links auth callbacks to a FirebaseAuth instance. Auth results are forwarded along with their
 * request, and certain status codes trigger a call on the same instance.
 */
package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthHandler implements AuthCallback, AuthStatusCallback {
    public final FirebaseAuth auth;

    public FirebaseAuthHandler(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onAuthRequest(AuthRequest request, AuthResult result) {
        FirebaseAuth.e(this.auth, result, request, true, true);
    }

    @Override
    public final void handleStatus(Status status) {
        int statusCode = status.m;
        // Only these three codes trigger the call; any other status is ignored.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.auth.a();
        }
    }
}
