/*
 * Declares how an operation is cancelled and queried for cancellation, plus a nested callback that
 * reports when a load starts, succeeds or fails.
 */
package com.lanbetec.duplicates;

public interface Cancellable {
    void cancel();

    boolean isCancelled();

    public interface LoadCallback {
        void onFailure(FileRequest fileRequest, Exception exc, Fetcher<?> fetcher, DataSource dataSource);

        void onStarted();

        void onSuccess(FileRequest fileRequest, Object obj, Fetcher<?> fetcher, DataSource dataSource, FileRequest filedRequest2);
    }
}
