/*
 * Holds one shared ServiceRegistry, created when the class is first initialized.
 */
package com.lanbetec.duplicates;

public final class DefaultHolder {
  public static final ServiceRegistry instance = new ServiceRegistry();
}
