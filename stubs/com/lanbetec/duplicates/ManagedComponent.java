package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ManagedComponent (not rebuilt here). */
public class ManagedComponent {
    public final android.content.Context context;
    public final ConfigStore configStore;
    public final ImageCache imageCache;
    public final Object d;
    public final RequestHolder requestHolder;
    public final Monitor monitor;
    public final Object g;
    public final Object h;
    public final ExceptionClassifier exceptionClassifier;
    public final UrlUtils urlUtils;
    public final java.util.concurrent.ScheduledExecutorService scheduledExecutorService;
    public final VastUtils vastUtils;
    public final VerificationUtils verificationUtils;
    public final VideoUtils videoUtils;
    public final PreferenceStore preferenceStore;
    public final ViewUtils viewUtils;

    public ManagedComponent(android.content.Context context, ConfigStore configStore, ImageCache imageCache, Object d, RequestHolder requestHolder, Monitor monitor, Object g, Object h, ExceptionClassifier exceptionClassifier, UrlUtils urlUtils, java.util.concurrent.ScheduledExecutorService scheduledExecutorService, VastUtils vastUtils, VerificationUtils verificationUtils, VideoUtils videoUtils, PreferenceStore preferenceStore, ViewUtils viewUtils) {
        this.context = context;
        this.configStore = configStore;
        this.imageCache = imageCache;
        this.d = d;
        this.requestHolder = requestHolder;
        this.monitor = monitor;
        this.g = g;
        this.h = h;
        this.exceptionClassifier = exceptionClassifier;
        this.urlUtils = urlUtils;
        this.scheduledExecutorService = scheduledExecutorService;
        this.vastUtils = vastUtils;
        this.verificationUtils = verificationUtils;
        this.videoUtils = videoUtils;
        this.preferenceStore = preferenceStore;
        this.viewUtils = viewUtils;
    }
}
