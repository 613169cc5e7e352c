package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's inline executor (not rebuilt here): it runs each task on the caller's thread. */
public class InlineExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
