/*
 * Copies a cached message into a shared settings object. It first blocks on the source's pending
 * load, if there is one, then serializes the source's message and merges those bytes into output.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ByteWriteTask implements Callable {
    public final CachedMessageSource source;
    public final SignalSettings output;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        Future future = this.source.pendingLoad;
        if (future != null) {
            future.get();
        }
        ProtoMessage message = this.source.message;
        if (message != null) {
            try {
                // Holding output's monitor keeps concurrent tasks that target the same output from
                // merging at the same time.
                synchronized (this.output) {
                    byte[] bytes = message.toByteArray();
                    this.output.mergeFrom(bytes, 0, bytes.length, ProtoRegistry.getDefault());
                }
            } catch (ProtoParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    public ByteWriteTask(CachedMessageSource source, SignalSettings output) {
        this.source = source;
        this.output = output;
    }
}
