package com.lanbetec.duplicates;

public final class FlagSetter implements Runnable {

    /**
     * One shared instance is enough, because running it only sets FlagHolder.flag to true and
     * never clears it.
     */
    public static final FlagSetter INSTANCE = new FlagSetter();

    @Override
    public final void run() {
        FlagHolder.flag = true;
    }
}
