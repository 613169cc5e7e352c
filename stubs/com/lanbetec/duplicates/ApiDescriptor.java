package com.lanbetec.duplicates;

/** Stand-in for play services' Api, under the name its options use (not served here). */
public final class ApiDescriptor {

    /** Options an API client is built with. */
    public interface Options {
    }
}
