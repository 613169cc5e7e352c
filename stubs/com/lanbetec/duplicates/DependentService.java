package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal DependentService (not rebuilt here). */
public class DependentService {

    public DependentService(ServiceDependency serviceDependency) {
    }
}
