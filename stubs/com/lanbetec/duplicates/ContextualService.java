package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ContextualService (not rebuilt here). */
public class ContextualService {

    public ContextualService(android.content.Context context, ServiceConfig serviceConfig1, ServiceClient serviceClient2, ServiceListener serviceListener3) {
    }
}
