/*
 * Declares a factory that builds a CacheEngine for a given AdRequestContext.
 */
package com.lanbetec.duplicates;

public interface AdapterFactory
{

    public abstract CacheEngine createAdapter(AdRequestContext request);
}
