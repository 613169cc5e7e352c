package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's runnable that tells a frame listener a frame is ready (not rebuilt here). */
public class FrameCallback implements Runnable {
    public final FrameListener listener;

    public FrameCallback(FrameListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFrame();
    }
}
