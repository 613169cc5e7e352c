package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextResource (not rebuilt here). */
public class ContextResource {
    public final android.content.Context context;

    public ContextResource(android.content.Context context) {
        this.context = context;
    }
}
