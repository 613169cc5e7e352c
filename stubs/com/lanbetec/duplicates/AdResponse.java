package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's parcelled ad error and response: a code, message, domain, cause and payload (not rebuilt here). */
public class AdResponse {
    public final int code;
    public final String message;
    public final String domain;
    public final AdResponse cause;
    public final AdPayload payload;

    public AdResponse(int code, String message, String domain, AdResponse cause, AdPayload payload) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.payload = payload;
    }

    public AdPayload getPayload() {
        return payload;
    }

    /** The loaded result the response carries: its payload. */
    public ResultData getResult() {
        return payload;
    }
}
