package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener of ad responses (not rebuilt here). */
public interface ResponseListener2 {

    void onResponse(AdResponse response);
}
