package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SupplierImpl (not rebuilt here). */
public class SupplierImpl {
    public final MetricsListener metricsListener;
    public final ExecutionService executionService;

    public SupplierImpl(MetricsListener metricsListener, ExecutionService executionService) {
        this.metricsListener = metricsListener;
        this.executionService = executionService;
    }
}
