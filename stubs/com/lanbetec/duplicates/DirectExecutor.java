package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's direct executor (not rebuilt here): it runs each task at once on the caller's thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
