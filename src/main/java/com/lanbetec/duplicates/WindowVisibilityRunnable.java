/*
 * Runnable that, when run, reports a windowVisibilityChanged event to the renderer. The event
 * carries isVisible as the text "true" or "false" from the captured flag.
 */
package com.lanbetec.duplicates;

public final class WindowVisibilityRunnable implements Runnable {
    public final ViewRenderer service;
    public final boolean visible;

    @Override
    public final void run() {
        service.report("windowVisibilityChanged", "isVisible", String.valueOf(this.visible));
    }

    public WindowVisibilityRunnable(ViewRenderer renderer, boolean visible) {
        this.service = renderer;
        this.visible = visible;
    }
}
