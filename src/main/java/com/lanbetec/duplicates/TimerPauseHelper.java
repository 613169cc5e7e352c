/*
 * Pauses and resumes a shared timer while holding the timer's own lock. Pausing cancels any
 * pending task and records the time left; resuming schedules a new task with that time. The paused
 * flag makes a repeated pause or resume do nothing.
 */
package com.lanbetec.duplicates;

public final class TimerPauseHelper implements PauseListener {
    public final TimerHolder holder;

    @Override
    public final void onPause() {
        Timer timer = this.holder.timer;
        synchronized (timer) {
            if (!timer.paused) {
                if (timer.scheduledTask == null || timer.scheduledTask.isCancelled()) {
                    // -1 records that no task was pending, so resume schedules nothing.
                    timer.remainingMillis = -1;
                } else {
                    timer.scheduledTask.cancel(true);
                    // The time left is durationMillis minus the clock's now. For example, 5000 and
                    // 3200 give 1800.
                    timer.remainingMillis = timer.durationMillis - timer.clock.now();
                }
                timer.paused = true;
            }
        }
    }

    @Override
    public final void onResume() {
        Timer timer = this.holder.timer;
        synchronized (timer) {
            if (timer.paused) {
                // The short-circuit skips scheduledTask, which may be null, whenever
                // remainingMillis is -1.
                if (timer.remainingMillis > 0 && timer.scheduledTask.isCancelled()) {
                    timer.schedule(timer.remainingMillis);
                }
                timer.paused = false;
            }
        }
    }

    public TimerPauseHelper(TimerHolder holder) {
        this.holder = holder;
    }
}
