package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal EventModuleBuilder (not rebuilt here). */
public class EventModuleBuilder {
}
