package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handler that an ad result target is delivered to (not rebuilt here). */
public interface ResultHandler {

    void handle(TargetHolder target);
}
