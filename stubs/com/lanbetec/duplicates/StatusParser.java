package com.lanbetec.duplicates;

import com.google.android.gms.common.api.Status;

/** Stand-in for the sign-in SDK's parser of error texts (not served here): a known error name gives its code, anything else 17499. */
public final class StatusParser {

    public static Status parse(String message) {
        String name = message == null ? "" : message.split(":", 2)[0].trim();
        switch (name) {
            case "INVALID_EMAIL":
                return new Status(17008, message);
            case "EMAIL_NOT_FOUND":
                return new Status(17011, message);
            case "INVALID_PASSWORD":
                return new Status(17009, message);
            case "USER_DISABLED":
                return new Status(17005, message);
            case "TOKEN_EXPIRED":
                return new Status(17021, message);
            default:
                return new Status(17499, message);
        }
    }
}
