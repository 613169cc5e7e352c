package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's context of a signal collection, under the name one file gives it (not rebuilt here). */
public class WorkRequest extends SignalContext {
}
