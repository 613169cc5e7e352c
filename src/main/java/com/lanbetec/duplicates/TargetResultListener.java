/*
 * Success callback that treats the result as a ResultSink and delivers the stored target's key and
 * value to it; a result of any other type throws ClassCastException.
 */
package com.lanbetec.duplicates;

public final class TargetResultListener implements SuccessListener {
    public final ResultTarget target;

    public TargetResultListener(ResultTarget target) {
        this.target = target;
    }

    @Override // com.lanbetec.duplicates.SuccessListener
    public final void onResult(Object obj) {
        ResultTarget resultTarget = this.target;
        int state = TargetHolder.state;
        ((ResultSink) obj).deliver(resultTarget.key, resultTarget.value);
    }
}
