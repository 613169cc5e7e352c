/*
 * Exposes a single shared DefaultsImpl through the interface constant INSTANCE.
 */
package com.lanbetec.duplicates;

public interface DefaultsProvider{
  DefaultsProvider INSTANCE=new DefaultsImpl();
}
