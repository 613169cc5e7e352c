package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads SDK's trace of a request session (not rebuilt here): it keeps its events and sends nothing. */
public class SessionWrapper {
    public final SessionData2 session;
    public final List<EventBuilder> events = new ArrayList<>();
    public int type;
    public Object requestSource;

    public SessionWrapper(SessionData2 session) {
        this.session = session;
    }

    public void attach(EventBuilder event) {
        events.add(event);
    }

    public void flush() {
        events.clear();
    }

    public void setRequestSource(Object requestSource) {
        this.requestSource = requestSource;
    }

    public void setType(int type) {
        this.type = type;
    }
}
