/*
 * Maps an incoming request parcel to a future of its mapped result. A rejected ad unit fails at
 * once with an AdRequestError; any other request joins the session's shared signal initialisation.
 * Only the first request starts the initializer's client and is stored as its request, and later
 * requests reuse the same future. The future is bounded by the signals timeout flag, any failure
 * is handed to a SignalFallback built for this request and caller uid, and the outcome is
 * converted by a ParcelMapper on this handler's executor.
 */
package com.lanbetec.duplicates;

import android.os.Binder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AsyncRequestHandler implements ResponseMapper {
    public final Executor executor;
    public final SessionManager sessionManager;

    public AsyncRequestHandler(Executor executor, SessionManager sessionManager) {
        this.executor = executor;
        this.sessionManager = sessionManager;
    }

    @Override
    public final CacheEngine apply(Object input) {
        RequestParcel session = (RequestParcel) input;
        SessionManager sessionManager = this.sessionManager;
        String adUnitId = session.adUnitId;
        CacheEngine initFuture;
        if (ServiceRegistry.instance.utils.isRejected(adUnitId)) {
            initFuture = new ErrorFuture(new AdRequestError(1));
        } else {
            SignalInitializer assetManager = sessionManager.initializer;
            // Testing and setting started under the initializer's lock means the client is started
            // once, even when requests arrive concurrently.
            synchronized (assetManager.lock) {
                if (assetManager.started) {
                    initFuture = assetManager.future;
                } else {
                    assetManager.started = true;
                    assetManager.request = session;
                    assetManager.client.start();
                    PendingFuture pending = assetManager.future;
                    // complete() is registered as a listener of the shared pending future and runs
                    // on the default executor once that future settles.
                    Runnable runnable = () -> assetManager.complete();
                    pending.listeners.add(runnable, AdExecutors.defaultExecutor);
                    initFuture = assetManager.future;
                }
            }
        }

        // Read here on the incoming binder thread; the fallback may run later on another thread,
        // where Binder.getCallingUid would no longer report the requester.
        final int callingUid = Binder.getCallingUid();

        // the initialisation is bounded by the configured timeout; failures fall back to the session's handler
        return FutureUtils.transform(
                FutureUtils.catching((ChainedFuture) FutureUtils.withTimeout(ChainedFuture.from(initFuture),
                                ((Integer) AdsSettings.instance.flags.get(AdsFlags.signalsTimeoutSeconds)).intValue(),
                                TimeUnit.SECONDS, sessionManager.timeoutExecutor),
                        Throwable.class, new SignalFallback(sessionManager, session, callingUid), sessionManager.callbackExecutor),
                new ParcelMapper(session), this.executor);
    }
}
