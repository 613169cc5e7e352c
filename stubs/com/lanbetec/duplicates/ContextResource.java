package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextResource (not rebuilt here). */
public class ContextResource {

    public ContextResource(android.content.Context context) {
    }
}
