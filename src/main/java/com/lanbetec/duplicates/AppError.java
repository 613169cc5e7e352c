package com.lanbetec.duplicates;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error with a numeric code, a message, a domain and an optional cause.
 */
public class AppError {

    /**
     * Numeric code of this error.
     */
    public final int code;

    /**
     * Message of this error.
     */
    public final String message;

    /**
     * Domain of this error.
     */
    public final String domain;

    /**
     * Error that caused this one, or null.
     */
    public final AppError cause;

    /**
     * 
     * @param code See {@link AppError#code}
     * @param message See {@link #message}
     * @param domain See {@link #domain}
     * @param cause See {@link #cause}
     */
    public AppError(final int code, final String message, final String domain, final AppError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public AppError(final int code, final String message, final String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = null;
    }

    /**
     * Converts this error and its cause to an {@link AdResponse}.
     * 
     * @return the model object representation
     */
    public final AdResponse toModel() {
        AdResponse cause;
        if (this.cause == null) {
            cause = null;
        } else {
            cause = new AdResponse(this.cause.code, this.cause.message, this.cause.domain, null, null);
        }
        return new AdResponse(this.code, this.message, this.domain, cause, null);
    }

    /**
     * Converts this error, including its cause, to a {@link JSONObject}.
     * 
     * @return the JSON representation
     * @throws JSONException Any JSON exceptions
     */
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("Code", code);
        object.put("Message", message);
        object.put("Domain", domain);
        if (cause == null) {
            object.put("Cause", "null");
        } else {
            object.put("Cause", cause.toJson());
        }
        return object;
    }

    @Override
    public String toString() {
        String s = "Error forming toString output.";
        try {
            s = toJson().toString(2);
            return s;
        } catch (JSONException e) {
            return s;
        }
    }
}
