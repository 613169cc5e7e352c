/*
 * Callable that, when built with a true flag, submits a WorkCallable for the owner's work item to
 * the owner's executor, through a CallableRunner paired with a new TaskSource.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class ConditionalExecuteCallable
    implements Callable
{

    public final boolean shouldExecute;
    public final BackgroundWorker owner;
    public final WorkItem task;

    public ConditionalExecuteCallable(boolean flag, BackgroundWorker worker, WorkItem item)
    {
        shouldExecute = flag;
        owner = worker;
        task = item;
    }

    @Override
    public Object call()
    {
        // Returns null in both branches; with the flag false nothing is scheduled, and with it
        // true the work is handed to the owner's executor rather than run here.
        if (shouldExecute)
        {
            Executor executor = owner.executor;
            WorkCallable work = new WorkCallable(owner, task);
            ExecutorService defaultExecutor = TaskExecutors.defaultExecutor;
            TaskSource source = new TaskSource<>();
            executor.execute(new CallableRunner(work, source));
        }
        return null;
    }
}
