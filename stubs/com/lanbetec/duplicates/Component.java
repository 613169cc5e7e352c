package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal Component (not rebuilt here). */
public class Component {
    public final Dependencies dependencies;
    public final android.content.Context context;
    public final ImageCache imageCache;
    public final Session session;
    public final RequestConfig requestConfig;
    public final RequestHolder requestHolder;
    public final TaskExecutor taskExecutor;
    public final SignalSource signalSource;

    public Component(Dependencies dependencies, android.content.Context context, ImageCache imageCache, Session session, RequestConfig requestConfig, RequestHolder requestHolder, TaskExecutor taskExecutor, SignalSource signalSource) {
        this.dependencies = dependencies;
        this.context = context;
        this.imageCache = imageCache;
        this.session = session;
        this.requestConfig = requestConfig;
        this.requestHolder = requestHolder;
        this.taskExecutor = taskExecutor;
        this.signalSource = signalSource;
    }
}
