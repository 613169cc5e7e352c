package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SupplierImpl (not rebuilt here). */
public class SupplierImpl {

    public SupplierImpl(MetricsListener metricsListener, ExecutionService executionService1) {
    }
}
