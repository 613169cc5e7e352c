/*
 * Declares a readiness check against a long value and a getter for a timeout.
 */
package com.lanbetec.duplicates;

public interface RetryPolicy {

  public boolean isReady(long value);

  public long getTimeout();
}
