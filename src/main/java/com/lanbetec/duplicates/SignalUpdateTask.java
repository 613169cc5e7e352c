/*
 * When executed, calls the reflected static method held by SignalTaskBase with the network state
 * and the start and end times, and turns the returned string into a SignalResult. It then writes
 * the result's start time, end time and duration into the shared signal builder while holding the
 * builder's lock. End time and duration are written only when they are non-negative. A null
 * request makes execute do nothing.
 */
package com.lanbetec.duplicates;

import java.lang.reflect.InvocationTargetException;

public final class SignalUpdateTask extends SignalTaskBase {
    public final NetworkStateHolder request;
    public final long startTime;
    public final long endTime;

    public SignalUpdateTask(
            WorkRequest workRequest,
            SignalSettings signalSettings,
            int signalType,
            NetworkStateHolder request,
            long startTime,
            long endTime) {
        // Passes the work request, two encoded strings, the settings, the signal type and 11 to
        // the base task.
        super(
                workRequest,
                "X9PgbTHLX0FFxbl3gdPDuVwcglfXy5CDrzo8siaVNaH+OIJ6JI34Wu3QK5rLega4",
                "JLulXGPEHVwHK+0FG96HP9my+NvwpTQbwIaIZrjn9OU=",
                signalSettings,
                signalType,
                11);

        this.request = request;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        if (request != null) {
            // The null receiver means a static method is invoked; the result must be a String or
            // the cast throws.
            String signal = (String) method.invoke(null, request.state, startTime, endTime);
            SignalResult signalResult = new SignalResult(signal);
            // Locking the builder keeps tasks that share it from writing at the same time.
            synchronized (this.signalBuilder) {
                ProtoBuilder builder = this.signalBuilder;
                // Each write first copies a shared message so the builder owns its instance.
                if (builder.shared) {
                    builder.copyOnWrite();
                    builder.shared = false;
                }
                SignalProto.setStartTime((SignalProto) builder.message, signalResult.startTime);
                // Start time is always written; a negative end time or duration is left unset.
                if (signalResult.endTime >= 0L) {
                    // After the first copy in this block, shared is already false, so these later
                    // checks do not copy again.
                    if (builder.shared) {
                        builder.copyOnWrite();
                        builder.shared = false;
                    }
                    SignalProto.setEndTime((SignalProto) builder.message, signalResult.endTime);
                }
                if (signalResult.duration >= 0L) {
                    if (builder.shared) {
                        builder.copyOnWrite();
                        builder.shared = false;
                    }
                    SignalProto.setDuration((SignalProto) builder.message, signalResult.duration);
                }
            }
        }
    }
}
