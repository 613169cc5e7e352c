package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the measurement SDK's network response listener (not served here). */
public interface ResponseListener {
    void onEvent(String event, int requestType, Throwable ex, byte[] response, Map headers);
}
