/*
 * Runnable that ends one start request of a service. It calls stopSelfResult with startId, and
 * only when that returns true does it log completion and pass the intent to completeWakefulIntent.
 * A false result does nothing.
 */
package com.lanbetec.duplicates;

import android.content.Intent;

public final class WakefulIntentTask  implements Runnable {
    public final ServiceContext service;
    public final int startId;
    public final Intent intent;
    public final ServiceLogger logger;

    public WakefulIntentTask(ServiceContext serviceContext, int startId, ServiceLogger logger, Intent intent) {
        this.service = serviceContext;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }
    @Override
    public final void run() {
        if (((ServiceCallbacks) this.service.callbacks).stopSelfResult(startId)) {
            logger.verbose.log("Local AppMeasurementService processed last upload request. StartId", startId);
            this.service.getLogger().verbose.log("Completed wakeful intent.");
            ((ServiceCallbacks) this.service.callbacks).completeWakefulIntent(intent);
        }
    }
}
