package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

/** Stand-in for play-services' background worker and its executor (not rebuilt here). */
public class BackgroundWorker {
    public Executor executor;
}
