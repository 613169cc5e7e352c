/*
 * Holds one SessionConfig in a final field set by the constructor.
 */
package com.lanbetec.duplicates;

public class SessionHolder2 {
    public final SessionConfig config;

    public SessionHolder2(SessionConfig config) {
        this.config = config;
    }
}
