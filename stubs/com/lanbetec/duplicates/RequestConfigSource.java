package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider of a request configuration (not rebuilt here). */
public interface RequestConfigSource extends Provider3 {

    RequestConfig provideClient();
}
