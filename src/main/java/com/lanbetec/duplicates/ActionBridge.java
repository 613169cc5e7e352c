/*
 * Forwards events to a TargetHolder. onStop hands it the callback, and sendEvent posts the
 * response payload, wrapped by ResultSink.wrap, to the target's sink with the target's tag. A null
 * target turns both into no-ops, and onProgress does nothing.
 */
package com.lanbetec.duplicates;

public final class ActionBridge extends EventBridgeBase {
    public final TargetHolder target;
    public final ResultHandler callback;

    public ActionBridge(TargetHolder target, ResultHandler callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onStop() {
        if (this.target != null) {
            this.target.deliver(this.callback);
        }
    }

    @Override
    public final void onProgress(int value) {
    }

    @Override
    public final void sendEvent(AdResponse adResponse) {
        if (this.target != null) {
            AdPayload payload = adResponse.getPayload();
            TargetHolder adTarget = this.target;
            adTarget.sink.post(ResultSink.wrap(payload), adTarget.tag);
        }
    }
}
