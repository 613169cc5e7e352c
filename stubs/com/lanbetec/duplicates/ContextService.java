package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextService (not rebuilt here). */
public class ContextService {

    public ContextService(android.content.Context context, ServiceSettings serviceSettings1) {
    }
}
