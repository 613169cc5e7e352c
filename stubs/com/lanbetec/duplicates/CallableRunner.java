package com.lanbetec.duplicates;

/** Stand-in for play-services' runner of a callable into a task source (not rebuilt here). */
public class CallableRunner implements Runnable {
    public final WorkCallable work;
    public final TaskSource source;

    public CallableRunner(WorkCallable work, TaskSource source) {
        this.work = work;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(work.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
