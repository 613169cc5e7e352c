package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextualService (not rebuilt here). */
public class ContextualService {
    public final android.content.Context context;
    public final ServiceConfig serviceConfig;
    public final ServiceClient serviceClient;
    public final ServiceListener serviceListener;

    public ContextualService(android.content.Context context, ServiceConfig serviceConfig, ServiceClient serviceClient, ServiceListener serviceListener) {
        this.context = context;
        this.serviceConfig = serviceConfig;
        this.serviceClient = serviceClient;
        this.serviceListener = serviceListener;
    }
}
