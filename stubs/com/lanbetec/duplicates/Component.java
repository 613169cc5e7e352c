package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Component (not rebuilt here). */
public class Component {

    public Component(Dependencies dependencies, android.content.Context context1, ImageCache imageCache2, Session session3, RequestConfig requestConfig4, RequestHolder requestHolder5, TaskExecutor taskExecutor6, SignalSource signalSource7) {
    }
}
