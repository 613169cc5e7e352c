package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal holder of a format's load callback (not rebuilt here). */
public class AdCallbackHolder {

    /** Told of a loaded result or a failed load. */
    public interface Listener {
        void onLoaded(ResultData result);

        void onFailed(AdEvent event);
    }
}
