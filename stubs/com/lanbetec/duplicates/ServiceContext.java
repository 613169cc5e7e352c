package com.lanbetec.duplicates;

/** Stand-in for the measurement service's context (not served here): its callbacks and logger. */
public class ServiceContext {
    public final Object callbacks;
    public final ServiceLogger logger = new ServiceLogger("FA");

    public ServiceContext(Object callbacks) {
        this.callbacks = callbacks;
    }

    public ServiceLogger getLogger() {
        return logger;
    }
}
