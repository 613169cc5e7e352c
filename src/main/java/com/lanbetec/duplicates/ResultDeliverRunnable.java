/*
 * Completes a future from configuration: it loads the current config state from the service
 * registry and sets the entry's text as the result.
 */
package com.lanbetec.duplicates;

import android.text.TextUtils;

public final class ResultDeliverRunnable implements Runnable {
    public final FutureAdapter future;

    public ResultDeliverRunnable(ResultSupplier resultSupplier, FutureAdapter future) {
        this.future = future;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FutureAdapter futureAdapter = this.future;
        String str = ((ConfigState) ServiceRegistry.instance.configSource.load()).entry().text;
        // TextUtils.isEmpty treats null and "" alike, so either one fails the future with a plain
        // Exception.
        if (TextUtils.isEmpty(str)) {
            futureAdapter.setException(new Exception());
        } else {
            futureAdapter.setResult(str);
        }
    }
}
