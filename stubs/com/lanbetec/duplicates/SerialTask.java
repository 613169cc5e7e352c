package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for a library's serial task (not served here): it works on the executor, then has its owner start the next on the main thread. */
public abstract class SerialTask {
    public SerialTaskExecutor owner;

    public abstract void doInBackground();

    public void executeOnExecutor(Executor executor) {
        executor.execute(() -> {
            doInBackground();
            new Handler(Looper.getMainLooper()).post(owner::startNext);
        });
    }
}
