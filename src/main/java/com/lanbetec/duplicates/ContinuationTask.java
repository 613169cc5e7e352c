/*
 * Bridges a completed task to a continuation. On completion it posts a ContinuationRunnable built
 * from itself and the finished task to the given executor; the success, failure and cancel
 * callbacks forward the outcome to source, completing it.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, CanceledListener, CompletionListener {
    public final Executor executor;
    public final TaskSource<TContinuationResult> source;
    public final TaskContinuation<TResult, TaskHandle<TContinuationResult>> continuation;

    public ContinuationTask(
            Executor executor,
            TaskContinuation<TResult, TaskHandle<TContinuationResult>> continuation,
            TaskSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void onFailure(Exception exception) {
        source.setException(exception);
    }

    @Override
    public final void onCanceled() {
        source.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        source.setResult(result);
    }

    /**
     * Hands the continuation to the executor instead of running it here.
     */
    @Override
    public final void onComplete(TaskHandle task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

}
