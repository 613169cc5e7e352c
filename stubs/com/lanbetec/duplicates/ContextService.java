package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextService (not rebuilt here). */
public class ContextService {
    public final android.content.Context context;
    public final ServiceSettings serviceSettings;

    public ContextService(android.content.Context context, ServiceSettings serviceSettings) {
        this.context = context;
        this.serviceSettings = serviceSettings;
    }
}
