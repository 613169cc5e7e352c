/*
 * Reauthenticates with an email and password as a two-step auth call. startAuthentication sends
 * the credential through the transport and creates the result handler. completeAuthentication then
 * checks that the returned account's email matches the current user before completing the task
 * with success or failure.
 */
package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

public final class ReauthenticateEmailCall extends BaseAuthCall {
    public final EmailCredential credential;

    public ReauthenticateEmailCall(String email, String password, String additionalInfo) {
        super(2);
        // Both checks run before the credential is built, so an empty email or password fails at
        // construction instead of at send time.
        Preconditions.checkNotEmpty(email, "email cannot be null or empty");
        Preconditions.checkNotEmpty(password, "password cannot be null or empty");
        this.credential = new EmailCredential(email, password, additionalInfo);
    }

    @Override
    public final void completeAuthentication() {
        // Relies on client, token and user having been set before this runs. fetchUser is called
        // before user's email is read.
        SignInResult result = AuthHelper.fetchUser(client, token);
        if (user.getEmail().equalsIgnoreCase(result.profile.email)) {
            ((AuthResultCallback) this.callback).onResult(this.callbackId, result);
            ParcelableResult parcel = new ParcelableResult(result);
            this.completed = true;
            this.taskSource.complete(parcel, null);
        } else {
            // A mismatched email completes the task with status 17024 and a null result. The
            // callback is not invoked on this path.
            Status status = new Status(17024, null);
            this.completed = true;
            this.taskSource.complete(null, status);
        }
    }

    @Override
    public final void startAuthentication(Connection connection, Transport transport) {
        // The handler must be created before sending so the task source exists when
        // completeAuthentication runs.
        this.taskSource = new AuthResultHandler(this, connection);
        transport.send(this.credential, this.requestId);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailPasswordWithData";
    }
}
