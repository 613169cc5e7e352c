package com.lanbetec.duplicates;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** The executor the loader services run their background work on. */
public class ExecutorProvider {

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
