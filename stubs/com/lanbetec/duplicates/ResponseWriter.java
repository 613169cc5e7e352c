package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener that is given an ad response (not rebuilt here). */
public interface ResponseWriter {

    void write(AdResponse response);
}
