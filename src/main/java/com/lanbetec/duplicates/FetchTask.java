/*
 * Runnable that submits a FetchCallback over the controller's current fetch state to that state's
 * own executor.
 */
package com.lanbetec.duplicates;

public final class FetchTask implements Runnable {
    public final FetchController owner;

    public FetchTask(FetchController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FetchState state = owner.state;
        state.executor.execute(new FetchCallback(state));
    }
}
