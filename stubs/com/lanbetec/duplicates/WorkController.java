package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's manager, under the name its start runnable uses (not served here). */
public class WorkController {
    public final WorkProcessor processor;

    public WorkController(WorkProcessor processor) {
        this.processor = processor;
    }
}
