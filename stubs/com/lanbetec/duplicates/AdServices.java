package com.lanbetec.duplicates;

import android.os.HandlerThread;
import android.os.Looper;

/** Stand-in for the ads SDK's shared services (not rebuilt here). */
public class AdServices {
    public static final AdServices instance = new AdServices();
    public static final AdServices current = instance;

    public final AppInfo appInfo = GlobalServices.instance.appInfo;
    public final LooperProvider looperProvider = new LooperProvider();
    public final CsiReporter csiReporter = new CsiReporter();

    /** Gives the looper of a background thread it starts on first use. */
    public static class LooperProvider {
        private HandlerThread thread;

        public synchronized Looper getLooper() {
            if (thread == null) {
                thread = new HandlerThread("AdServices");
                thread.start();
            }
            return thread.getLooper();
        }
    }
}
