package com.lanbetec.duplicates;

import butterknife.internal.DebouncingOnClickListener;

public final class FlagSetter implements Runnable {

    /**
     * One shared instance is enough, because running it only sets DebouncingOnClickListener.enabled to true and
     * never clears it.
     */
    public static final FlagSetter INSTANCE = new FlagSetter();

    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }
}
