package com.lanbetec.duplicates;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The hand-off of a provider's sign-in: true while a sign-in waits on this for the browser to
 * come back; PackCloudDataActivity.onNewIntent stores the redirect, clears it and wakes the waiter.
 */
public class AuthWaiter {
    public static final AtomicReference<Boolean> authPending = new AtomicReference<>(Boolean.FALSE);
}
