/*
 * Wraps an ID token, passed through Preconditions.checkNotEmpty on construction, and serializes it
 * as a one-field JSON object; token abc gives {"idToken":"abc"}.
 */
package com.lanbetec.duplicates;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenJsonBody implements JsonBody {
  public final String idToken;

  public IdTokenJsonBody(String idToken) {
    Preconditions.checkNotEmpty(idToken);
    this.idToken = idToken;
  }

  @Override
  public final String toJson() throws JSONException {

    JSONObject json = new JSONObject();
    json.put("idToken", idToken);
    return json.toString();

  }
}
