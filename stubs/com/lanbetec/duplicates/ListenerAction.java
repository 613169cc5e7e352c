package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's action applied to each of its listeners (not rebuilt here). */
public interface ListenerAction {

    void accept(Object listener);
}
