/*
 * Session builder that starts from the default SessionMessage instance.
 */
package com.lanbetec.duplicates;

public final class DefaultBuilder extends BaseSession implements MessageOrBuilder {
    public DefaultBuilder() {
        super(SessionMessage.getDefaultInstance());
    }
}
