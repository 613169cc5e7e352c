package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's channel of logged requests: its source, encoder and sink (not rebuilt here). */
public class RequestChannel {
    public Object source;
    public UrlEncoder encoder;
    public EventSink2 sink;
}
