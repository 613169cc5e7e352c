/*
 * Forwards each result, wrapped by ResultSink.wrap, to the owning sink together with the
 * transaction id given at construction.
 */
package com.lanbetec.duplicates;

public final class ResultForwarder extends ResultCallbackBase {
    public final ResultSink owner;
    public final String transactionId;

    public ResultForwarder(ResultSink resultJoiner, String key) {
        this.owner = resultJoiner;
        this.transactionId = key;
    }

    @Override
    public final void onResult(ResultData result) {
        this.owner.deliver(ResultSink.wrap(result), this.transactionId);
    }
}
