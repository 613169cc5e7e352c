package com.lanbetec.duplicates;

/**
 * Stand-in for the cloud SDK's error: thrown by a session string that cannot be read back and by
 * every cloud call, since the licence server refuses this app.
 */
public class CloudException extends Exception {

    public CloudException(String message) {
        super(message);
    }
}
