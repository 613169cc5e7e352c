package com.lanbetec.duplicates;

/** Stand-in for play services' Api (not served here): the key and builder of an API client. */
public final class ApiSpec {

    /** Identifies one API client. */
    public static final class ClientKey<C> {
    }

    /** Builds an API client from its options. */
    public abstract static class ClientBuilder<C, O> {
    }
}
