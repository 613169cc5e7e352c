package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's builder of a logged event: a source, a type and a payload (not rebuilt here). */
public class EventBuilder {
    public final Object source;
    public final int type;
    public boolean prepared;
    public Object payload;

    public EventBuilder(Object source, int type) {
        this.source = source;
        this.type = type;
    }

    public void prepare() {
        prepared = true;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public EventBuilder build() {
        return this;
    }
}
