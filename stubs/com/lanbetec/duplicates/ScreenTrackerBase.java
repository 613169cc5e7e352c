package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's task base (not served here); trackScreen is the name one of its tasks uses for execute, clearScreen what it does on failure. */
public abstract class ScreenTrackerBase implements Runnable {
    public final TrackerHost host;

    public ScreenTrackerBase(TrackerHost host, boolean notify) {
        this.host = host;
    }

    public void execute() {
        trackScreen();
    }

    public void trackScreen() {
    }

    public void clearScreen() {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            clearScreen();
        }
    }
}
