/*
 * Tracker that asks the host's screen name provider for the current screen name on behalf of a
 * stored screen. Clearing delivers a null result to that screen.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class ScreenTracker extends ScreenTrackerBase {
    public final ScreenInfo screen;
    public final TrackerHost tracker;

    public ScreenTracker(TrackerHost tracker, ScreenInfo screen) {
        super(tracker, true);
        this.tracker = tracker;
        this.screen = screen;
    }

    @Override
    public final void trackScreen() {
        ScreenNameProvider screenNameProvider = this.tracker.screenNameProvider;
        // A missing provider throws NullPointerException with the message "null reference" right
        // here.
        Objects.requireNonNull(screenNameProvider, "null reference");
        screenNameProvider.getCurrentScreenName(this.screen);
    }

    @Override
    public final void clearScreen() {
        this.screen.deliverResult(null);
    }
}
