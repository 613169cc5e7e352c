/*
 * Starts loading a value from the holder's source at construction. ClaimFunction transforms the
 * result, and ClaimFailureHandler maps any Exception, both on the request's executor. A later
 * request can take the pending result once, through tryClaim, if its key equals the original
 * request's key. addListener attaches callbacks to a transformed copy and does not mark the task
 * claimed.
 */
package com.lanbetec.duplicates;

import java.util.Objects;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ClaimableTask {
  public final ClaimRequest request;
  public final CacheEngine task;

  /**
   * Both flags are read and written only under the instance lock.
   */
  @GuardedBy("this")
  public boolean claimed = false;

  @GuardedBy("this")
  public boolean cancelled = false;

  public ClaimableTask(
      ClientContext workContext, ValueSourceHolder holder, ClaimRequest request) {
    this.request = request;
    Objects.requireNonNull(holder);
    ClaimRequestImpl r = (ClaimRequestImpl) request;
    this.task =
        FutureUtils.catching(
            FutureUtils.transform(
                ((SourceLoader) holder.source)
                    .load(
                        r.spec, r.params, null),
                new ClaimFunction(this, holder, workContext, request),
                request.getExecutor()),
            Exception.class,
            new ClaimFailureHandler(this, holder),
            request.getExecutor());
  }

  /**
   * Returns the task to the first request whose non-null key equals the stored one; a null key, a
   * cancelled task or an earlier claim yields null. Example: two requests with equal keys, so the
   * first gets the task and the second gets null.
   */
  public final synchronized CacheEngine tryClaim(ClaimRequest request) {
    if (!cancelled && !claimed) {
      if (this.request.getKey() != null
          && request.getKey() != null
          && this.request.getKey().equals(request.getKey())) {
        claimed = true;
        return task;
      }
    }
    return null;
  }

  public final synchronized void addListener(Callback listener) {
    CacheEngine taskCopy = FutureUtils.transform(task, ClaimFunctions.INSTANCE, request.getExecutor());
    Executor executor = request.getExecutor();
    CallbackRunner runner = new CallbackRunner(taskCopy, listener);
    ((BaseFuture) taskCopy).addListener(runner, executor);
  }
}
