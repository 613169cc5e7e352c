/*
 * Delivers a list of URIs to a remote UriResultReceiver and then, when tracking is enabled or
 * allowAll is set, pings them. Tracked URIs are pinged in the form withParameter gives them, with
 * the settings' parameter name and the value "1". Other URIs are pinged unchanged, and only when
 * the pingAllUris flag is on. Failures reach the receiver as an "Internal error: " message with
 * the cause's message, and RemoteExceptions from the receiver are logged, not rethrown.
 */
package com.lanbetec.duplicates;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

import javax.annotation.Nonnull;

public final class UriListCallback implements Callback {
    public final AdOverlayFactory settings;
    public final UriResultReceiver service;
    public final boolean allowAll;

    public UriListCallback(AdOverlayFactory settings, UriResultReceiver service, boolean allowAll) {
        this.settings = settings;
        this.service = service;
        this.allowAll = allowAll;
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            this.service.onError("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void onSuccess(@Nonnull Object obj) {
        ArrayList list = (ArrayList) obj;
        try {
            // The receiver is told first; if this call throws RemoteException, no URI is pinged.
            this.service.onUrisReady(list);
            // With both trackingEnabled and allowAll false, nothing is pinged, whatever
            // pingAllUris says.
            if (this.settings.trackingEnabled || this.allowAll) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    if (this.settings.isTrackedUri(uri)) {
                        this.settings.pinger.ping(AdOverlayFactory.withParameter(uri, this.settings.parameterName, "1").toString(), null);
                    } else if (((Boolean) AdsSettings.instance.flags.get(AdsFlags.pingAllUris)).booleanValue()) {
                        this.settings.pinger.ping(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
