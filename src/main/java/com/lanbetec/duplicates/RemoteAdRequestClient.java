/*
 * Connects to a remote ad service and sends the stored request once the connection is up. A failed
 * connection, or any failure while calling the service, fails the pending result with an
 * AdRequestError built from 1.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

public final class RemoteAdRequestClient extends RemoteAdRequestBase {

    public RemoteAdRequestClient(Context context) {
        Looper looper = AdServices.instance.looperProvider.getLooper();
        // The looper comes from the shared AdServices instance, and this object is passed in both
        // callback positions.
        client = new AdClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The lock and the connected flag make the request go out at most once, even if
        // onConnected is called again.
        synchronized (lock) {
            if (!connected) {
                connected = true;
                try {
                    client.getService().requestAd(request, new AdRequestCallback(this));
                } catch (RemoteException e2) {
                    result.fail(new AdRequestError(1));
                } catch (IllegalArgumentException e3) {
                    result.fail(new AdRequestError(1));
                } catch (Throwable th) {
                    // Any other throwable is reported under its source tag before the result is
                    // failed, so the caller still receives a failure.
                    AppInfo appInfo = AdServices.instance.appInfo;
                    ErrorReporter.get(appInfo.context, appInfo.versionInfo).report(th, "RemoteAdRequestClientTask.onConnected");
                    result.fail(new AdRequestError(1));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionError connectionResult) {
        // A failed connection logs a warning and fails the result with the same error as a failed
        // call.
        AdLog.warn("Cannot connect to remote service, fallback to local instance.");
        result.fail(new AdRequestError(1));
    }
}
