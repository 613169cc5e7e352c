/*
 * Runnable that takes a value from the supplier and passes it to the remote callback. A
 * RemoteException from either step is logged through AdLog and not rethrown, so the thread running
 * it carries on.
 */
package com.lanbetec.duplicates;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {

    public final ResultSupplier source;
    public final RemoteCallback callback;

    @Override
    public final void run() {
        ResultSupplier self = this.source;
        RemoteCallback remote = this.callback;

        try {
            remote.onResult(self.get());
        } catch (RemoteException ex) {
            AdLog.e("", ex);
        }
    }

    public RemoteCallRunnable(ResultSupplier source, RemoteCallback callback) {
        this.source = source;
        this.callback = callback;
    }
}
