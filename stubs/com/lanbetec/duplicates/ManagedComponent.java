package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ManagedComponent (not rebuilt here). */
public class ManagedComponent {

    public ManagedComponent(android.content.Context context, ConfigStore configStore1, ImageCache imageCache2, Object d, RequestHolder requestHolder4, Monitor monitor5, Object g, Object h, ExceptionClassifier exceptionClassifier8, UrlUtils urlUtils9, java.util.concurrent.ScheduledExecutorService scheduledExecutorService10, VastUtils vastUtils11, VerificationUtils verificationUtils12, VideoUtils videoUtils13, PreferenceStore preferenceStore14, ViewUtils viewUtils15) {
    }
}
