package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the measurement SDK's uploader (not served here): analytics records nothing, so responses are dropped. */
public class ThrottleConfig {

    public void onResponse(String event, int requestType, Throwable ex, byte[] response, Map headers) {
    }

    public Object getSettings() {
        return Flags.class;
    }
}
