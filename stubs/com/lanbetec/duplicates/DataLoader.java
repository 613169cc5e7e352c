package com.lanbetec.duplicates;

/** Stand-in for the image loader's data fetcher (not served here). */
public interface DataLoader<T> {

    void loadData(LoadPriority priority, Callback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    /** Told the loaded data, or why the load failed. */
    interface Callback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
