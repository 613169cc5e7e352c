package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResponseHandler (not rebuilt here). */
public interface ResponseHandler {

    void handle(AdResponse adResponse);
}
