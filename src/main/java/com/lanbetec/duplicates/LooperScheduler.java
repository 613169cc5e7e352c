package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * An Rx scheduler that runs its work on a Handler's thread (MainThreadSchedulers builds the one on
 * the main looper), so observers can touch views. async marks the messages asynchronous.
 */
public final class LooperScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public LooperScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new LooperWorker(handler, async);
    }

    /**
     * Posts each task as a message whose token is the worker, so dispose removes all that are left.
     */
    public static final class LooperWorker extends Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public LooperWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            ScheduledTask task = new ScheduledTask(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, task);
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            if (disposed) {
                handler.removeCallbacks(task);
                return Disposables.disposed();
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** One posted task; disposing it takes it off the queue. */
    public static final class ScheduledTask implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public ScheduledTask(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
