package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ErrorListener (not rebuilt here). */
public interface ErrorListener {

    void onErrorCode(AdResponse adResponse);
}
