/*
 * When run, hands the stored AdResponse to the response listener of the owning AdLoader2's
 * session. It has no thread handling of its own.
 */
package com.lanbetec.duplicates;

public final class DispatchRunnable2 implements Runnable {

    @Override
    public final void run() {
        owner.session.listener.onResponse(response);
    }

    public DispatchRunnable2(AdLoader2 adLoader2, AdResponse adResponse) {
        this.owner = adLoader2;
        this.response = adResponse;
    }

    public final AdResponse response;
    public final AdLoader2 owner;
}
