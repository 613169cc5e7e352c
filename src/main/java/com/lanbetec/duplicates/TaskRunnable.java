package com.lanbetec.duplicates;

public class TaskRunnable implements Runnable {

    public final MomentFragment.MomentAdapter task;

    public TaskRunnable(MomentFragment.MomentAdapter task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Exceptions from the refresh are printed and swallowed here, but Errors still propagate.
        try {
            task.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
