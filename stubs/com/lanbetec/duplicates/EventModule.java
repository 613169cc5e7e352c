package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventModule (not rebuilt here). */
public class EventModule {
    public final EventModuleBuilder eventModuleBuilder;

    public EventModule(EventModuleBuilder eventModuleBuilder) {
        this.eventModuleBuilder = eventModuleBuilder;
    }
}
