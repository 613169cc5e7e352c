package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RegistryComponent (not rebuilt here). */
public interface RegistryComponent {
}
