package com.lanbetec.duplicates;

/**
 * Stand-in for play-services' step that runs a continuation on a completed task (not rebuilt
 * here): the task the continuation returns reports back to the owner.
 */
public class ContinuationRunnable implements Runnable {
    public final ContinuationTask owner;
    public final TaskHandle completed;

    public ContinuationRunnable(ContinuationTask owner, TaskHandle completed) {
        this.owner = owner;
        this.completed = completed;
    }

    @Override
    public void run() {
        TaskHandle next;
        try {
            next = (TaskHandle) owner.continuation.then(completed);
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnCompleteListener(DirectExecutor.INSTANCE, task -> {
            if (task.isCanceled()) {
                owner.onCanceled();
            } else if (task.isSuccessful()) {
                owner.onSuccess(task.getResult());
            } else {
                owner.onFailure(task.getException());
            }
        });
    }
}
