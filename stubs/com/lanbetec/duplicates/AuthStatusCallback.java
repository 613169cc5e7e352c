package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

/** Stand-in for the sign-in SDK's callback of failed calls (not served here). */
public interface AuthStatusCallback {
    void handleStatus(Status status);
}
