package com.lanbetec.duplicates;

/** Stand-in for the image loader's data fetcher, under the name its file loader uses (not served here). */
public interface Fetcher<T> {

    void loadData(LoadPriority priority, Callback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    /** Told the loaded data, or why the load failed. */
    interface Callback<T> {
        void onReady(T data);

        void onFailed(Exception e);
    }
}
