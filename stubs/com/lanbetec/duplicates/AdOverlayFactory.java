package com.lanbetec.duplicates;

import android.content.Context;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's click and overlay settings of an ad (not rebuilt here). */
public class AdOverlayFactory {
    public final Set<String> trackedHosts = new HashSet<>();
    public OverlayHandler handler;
    public String parameterName;
    public UriPinger pinger = new UriPinger();
    public SignalAppender signalAppender;
    public Context signalContext;
    public boolean trackingEnabled;

    public boolean isTrackedUri(Uri uri) {
        return uri.getHost() != null && trackedHosts.contains(uri.getHost());
    }

    public static Uri withParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
