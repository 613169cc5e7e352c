/*
 * Receives the outcomes of a request: status results, tokens with or without a location record,
 * status payloads, failures and credentials.
 */
package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

public interface ResultCallback3 {
    void onResult(StatusResult result);

    void onTokenWithInfo(AuthRequest auth, LocationRecord record);

    void onStatus(Status status, StatusPayload payload);

    void onToken(AuthRequest auth);

    void onFailure(Status status);

    void onCredential(Credential result);
}
