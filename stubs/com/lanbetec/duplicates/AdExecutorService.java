package com.lanbetec.duplicates;

import java.util.concurrent.ExecutorService;

/** Stand-in for the ads SDK's executor service type (not rebuilt here). */
public interface AdExecutorService extends ExecutorService {
}
