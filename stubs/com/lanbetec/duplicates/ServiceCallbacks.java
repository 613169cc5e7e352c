package com.lanbetec.duplicates;

import android.content.Intent;

/** Stand-in for the measurement service's callbacks (not served here). */
public interface ServiceCallbacks {
    boolean stopSelfResult(int startId);

    void completeWakefulIntent(Intent intent);
}
