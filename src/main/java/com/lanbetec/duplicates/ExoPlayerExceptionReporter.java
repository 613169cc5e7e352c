/*
 * When run, forwards the stored message as an exception event to the adapter's reporter, and does
 * nothing if no reporter is set.
 */
package com.lanbetec.duplicates;

public final class ExoPlayerExceptionReporter implements Runnable {

    public final ExoPlayerAdapter adapter;
    public final String message;

    public ExoPlayerExceptionReporter(ExoPlayerAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void run() {
        ExoPlayerAdapter obj = this.adapter;
        String message = this.message;
        // The reporter is read when the task runs and is cast to PlayerEventReporter.
        PlayerListener reporter = obj.reporter;
        if (reporter != null) {
            ((PlayerEventReporter) reporter).report("exception", "what", "ExoPlayerAdapter exception", "extra", message);
        }
    }
}
