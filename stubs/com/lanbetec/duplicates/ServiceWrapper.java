package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ServiceWrapper (not rebuilt here). */
public class ServiceWrapper {
    public final ServiceHolder serviceHolder;

    public ServiceWrapper(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
