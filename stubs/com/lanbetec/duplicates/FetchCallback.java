package com.lanbetec.duplicates;

/** Stand-in for a library's fetch callback (not served here): it runs the state's fetch, if any. */
public class FetchCallback implements Runnable {
    public final FetchState state;

    public FetchCallback(FetchState state) {
        this.state = state;
    }

    @Override
    public void run() {
        Runnable fetch = state.fetch;
        if (fetch != null) {
            fetch.run();
        }
    }
}
