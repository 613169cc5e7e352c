package com.lanbetec.duplicates;

/** Stand-in for play-services' task completion source (not rebuilt here). */
public class TaskSource<T> {
    public final SettableTask<T> task = new SettableTask<>();

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public void setCanceled() {
        task.setCanceled();
    }
}
