package com.lanbetec.duplicates;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ads SDK's state of a native ad's video, with its listener (not rebuilt here). */
public class VideoState {
    public final AtomicReference<Object> listener = new AtomicReference<>();
}
