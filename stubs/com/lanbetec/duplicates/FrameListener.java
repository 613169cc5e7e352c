package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's listener of rendered video frames (not rebuilt here). */
public interface FrameListener {

    void onFrame();
}
