package com.lanbetec.duplicates;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

/**
 * This class stores the most recent deferred deep link as a URI together
 * with the time at which it was recorded.
 *
 */
public final class UriEventRecorder {

    /**
     * Service that provides the scheduler, preferences, clock and configuration.
     */
    public final AnalyticsRuntime owner;

    /**
     * Instantiates this Uri record manager.
     *
     * @param owner the service whose preferences receive the latest
     * deep link's information.
     */
    public UriEventRecorder(AnalyticsRuntime owner) {
        this.owner = owner;
    }

    /**
     * Records the deferred deep link's event information.
     *
     * @param event the path of the link; "auto" is used when it is empty.
     * @param link the query parameters of the link.
     */
    public final void recordEvent(String event, Bundle link) {
        // Must run on the scheduler's worker thread, where the preferences below are written.
        owner.getScheduler().checkOnWorkerThread();
        if (owner.isRecordingDisabled()) {
            return;
        }
        String uriAsString = null;
        // An empty bundle builds no URI, so nothing is stored and any earlier link and timestamp
        // are kept.
        if (!link.isEmpty()) {
            if (event.isEmpty()) {
                event = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(event);

            Set<String> keySet = link.keySet();
            for (String key : keySet) {
                // Each bundle key becomes one query parameter, so path "promo" with {a=1} builds
                // "promo?a=1".
                builder.appendQueryParameter(key, link.getString(key));
            }

            uriAsString = builder.build().toString();
        }
        if (TextUtils.isEmpty(uriAsString)) {
            return;
        }

        // The URI is written before the timestamp, and hasRecordedEvent checks only the timestamp.
        owner.getPreferences().deepLinkUri.set(uriAsString);
        owner.getPreferences().deepLinkTimestamp.set(owner.clock.currentTimeMillis());
    }

    /**
     * Returns whether any event has been recorded.
     */
    public final boolean hasRecordedEvent() {
        // A timestamp of zero or below counts as nothing recorded.
        return owner.getPreferences().deepLinkTimestamp.get() > 0;
    }

    /**
     * Returns true if a deferred deep link has been recorded and more time
     * than the configured limit has passed since then, false otherwise.
     */
    public final boolean isSessionExpired() {
        if (!hasRecordedEvent()) {
            return false;
        }
        long timePassedSinceRecord = owner.clock.currentTimeMillis() - owner.getPreferences().deepLinkTimestamp.get();
        // The comparison is strict. With a record at 1000 and a timeout of 500, the link is not
        // expired at 1500 and is expired at 1501.
        return timePassedSinceRecord > owner.config.getLong(null, Flags.DEEP_LINK_TIMEOUT);
    }
}
