package com.lanbetec.duplicates;

import org.json.JSONException;

/** Stand-in for the sign-in SDK's JSON request body (not served here). */
public interface JsonBody {
    String toJson() throws JSONException;
}
