package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DependentService (not rebuilt here). */
public class DependentService {
    public final ServiceDependency serviceDependency;

    public DependentService(ServiceDependency serviceDependency) {
        this.serviceDependency = serviceDependency;
    }
}
