package com.lanbetec.duplicates;

/** Runs a search of the shown provider off the main thread (the cloud calls block). */
public class SearchRunnable implements Runnable {
    public final CloudFilesFragment fragment;
    public final String query;

    public SearchRunnable(CloudFilesFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        fragment.search(query);
    }
}
