package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventModule (not rebuilt here). */
public class EventModule {

    public EventModule(EventModuleBuilder eventModuleBuilder) {
    }
}
