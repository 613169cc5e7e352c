package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's video controller (not rebuilt here). */
public class VideoController {
    public VideoEventSource eventSource;

    public VideoEventSource getEventSource() {
        return eventSource;
    }
}
