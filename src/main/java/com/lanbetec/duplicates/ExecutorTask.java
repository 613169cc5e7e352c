/*
 * Base for work that schedules a runnable wrapping itself on AdExecutors.executor; subclasses
 * supply execute().
 */
package com.lanbetec.duplicates;

public abstract class ExecutorTask {
  public final Runnable task =
    new AdTaskRunnable(this);

  public CacheEngine submit() {
    // Each call schedules the same task runnable and returns the CacheEngine that the executor
    // gives back.
    return AdExecutors.executor.schedule(task);
  }

  public abstract void execute();

}
