/*
 * Concrete BaseSession started from SessionMessage's default instance, adding no behaviour.
 */
package com.lanbetec.duplicates;

public final class SessionHandler
        extends BaseSession
        implements MessageOrBuilder {

    public SessionHandler() {
        super(SessionMessage.defaultInstance());
    }
}
