/*
 * Packages a handler call as a Runnable. It stores an overlay factory together with a key, a name
 * and a result callback, and when run it passes those three values to the factory's handler.
 */
package com.lanbetec.duplicates;

public final class DeferredDispatch implements Runnable {
    public final AdOverlayFactory owner;
    public final String key;
    public final String name;
    public final ResultCallback2 callback;

    public DeferredDispatch(AdOverlayFactory owner, String key, String name, ResultCallback2 callback) {
        this.owner = owner;
        this.key = key;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdOverlayFactory owner = this.owner;
        String key = this.key;
        String name = this.name;
        ResultCallback2 callback = this.callback;
        // The handler is read from the owner when run executes, not at construction, so whichever
        // handler the owner holds at that moment is the one called.
        owner.handler.handle(key, name, callback);
    }
}
